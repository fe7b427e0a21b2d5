/*
 * Holds the popup contents decoded from JSON; every property has a default, so keys absent from
 * the payload take an empty string or 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponPopupInfoModel(
    // 弹框标题
    @Json(name = "title")
    val title: String = "",
    // 描述文案
    @Json(name = "prize_desc")
    val desc: String = "",
    // 到期时间戳
    @Json(name = "prize_end_time")
    val endTime: Long = 0,
    // 端内按钮文案
    @Json(name = "action_name")
    val buttonText: String = "",
    @Json(name = "action")
    val action: String = ""
)
