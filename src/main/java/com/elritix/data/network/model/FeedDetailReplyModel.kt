package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param admName 回复作者
 * @param admContent 回复内容
 * @param admCtime 回复时间，可读
 * @param replyTimeSeconds 回复时间，时间戳
 * @param replyImages 图片
 */
@JsonClass(generateAdapter = true)
data class FeedDetailReplyModel(
    @Json(name = "adm_name") val admName: String = "",
    @Json(name = "adm_content") val admContent: String = "",
    @Json(name = "adm_ctime") val admCtime: String = "",
    @Json(name = "adm_timeseconds") val replyTimeSeconds: Long = 0L,
    @Json(name = "reply_feed_images") val replyImages: List<String> = emptyList()
)
