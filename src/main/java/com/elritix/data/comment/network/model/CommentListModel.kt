package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from CommentListModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class CommentListModel(
        @Json(name = "jx_list") val recommendComment: List<CommentModel>? = null,
        @Json(name = "zx_list") val zxList: List<CommentModel>? = null
)
