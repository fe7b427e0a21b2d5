package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from CommentPostModelJsonAdapter (the model itself was missing): each property under
 * the JSON key the adapter reads, with the defaults a missing key falls back to.
 */
@JsonClass(generateAdapter = true)
data class CommentPostModel(
        @Json(name = "comment_target") val target: Int = 0,
        @Json(name = "comment_content") val content: String = "",
        @Json(name = "comment_type") val type: Int? = null,
        @Json(name = "chapter_id") val chapterId: Int? = null,
        @Json(name = "what_paragraph") val whatParagraph: Int? = null
)
