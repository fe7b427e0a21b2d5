/*
 * Describes one benefit card read from JSON, with each property bound to its own key. Every
 * property has a default, so a missing key gives 0, an empty string or false instead of failing.
 * Times are Long, and the other numbers are Int.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several property names differ from their JSON keys: prizeId reads "id", shortDesc reads
 * "short_title" and buttonText reads "action_name". prizeStatus is a separate field from status.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    /**
     * 用户id
     */
    @Json(name = "user_id") val userId: Int = 0,
    /**
     * 开始时间
     */
    @Json(name = "start_time") val startTime: Long = 0,
    /**
     * 失效时间，即过期时间
     */
    @Json(name = "expiry_time") val expiryTime: Long = 0,
    /**
     * 状态
     */
    @Json(name = "status") val status: Int = 0,
    /**
     * 权益ID
     */
    @Json(name = "id") val prizeId: Int = 0,
    /**
     * 权益类型
     */
    @Json(name = "prize_type") val prizeType: Int = 0,
    /**
     * 权益名称
     */
    @Json(name = "prize_name") val prizeName: String = "",
    /**
     * 权益值
     */
    @Json(name = "reward_value") val rewardValue: Int = 0,
    /**
     * 权益有效期
     */
    @Json(name = "valid_day") val validDay: Int = 0,
    /**
     * 标题
     */
    @Json(name = "reward_title") val rewardTitle: String = "",
    @Json(name = "prize_status") val prizeStatus: Int = 0,
    /**
     * 权益描述
     */
    @Json(name = "desc") val desc: String = "",
    /**
     * 图片
     */
    @Json(name = "img") val img: String = "",
    /**
     * 跳转url
     */
    @Json(name = "url") val url: String = "",
    /**
     * 使用弹窗的标题
     */
    @Json(name = "title") val title: String = "",
    /**
     * 使用弹窗的提示
     */
    @Json(name = "short_title") val shortDesc: String = "",
    /**
     * 使用弹窗的按钮文案
     */
    @Json(name = "action_name") val buttonText: String = "",
    /**
     * 使用弹窗使用对应的跳转链接
     */
    @Json(name = "action") val action: String = "",
    /**
     * 卡券是否已过期
     */
    @Json(name = "isExpire") val isExpire: Boolean = false
)
