package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param reply feed reply feed 的回复
 * @param userFeed feed 的详细信息
 */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "reply") val reply: FeedDetailReplyModel? = null,
    @Json(name = "user_feed") val userFeed: UserFeedModel? = null
)
