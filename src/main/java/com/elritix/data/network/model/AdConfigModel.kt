package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id ADID
 * @param platform 平台
 * @param page 页面
 * @param pageTitle 页面图标下方名称
 * @param desc 页面说明
 * @param reward 观看广告后获得VIP时间
 * @param showNum 页面展示书籍图标数量
 * @param interval 章节VIP订阅广告展示间隔
 * @param totalNum 留存总次数
 * @param versionId 版本id
 */
@JsonClass(generateAdapter = true)
data class AdConfigModel(
    @Json(name = "advertis_id") val id: String = "",
    @Json(name = "platform") val platform: String = "",
    @Json(name = "advertis_page") val page: String = "",
    @Json(name = "advertis_page_title") val pageTitle: String = "",
    @Json(name = "advertis_desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "show_num") val showNum: Int = 0,
    @Json(name = "loop_time") val interval: Int = 0,
    @Json(name = "origin_show_num") val totalNum: Int = 0,
    @Json(name = "version_id") val versionId: Int = 0,
    @Json(name = "id") val pageId: Int = 0,
    @Json(name = "show_book_num") val showBookNum: Int = 0,
    @Json(name = "reward_dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "advertis_type") val advertisType: Int = 0,
    @Json(name = "next_ad_interval_time") val nextAdIntervalTime: Int = 0,
    @Json(name = "loop_company") val loopUnit: String = "4",
    @Json(name = "loop_chapter") val loopNum: Int = 0,
)
