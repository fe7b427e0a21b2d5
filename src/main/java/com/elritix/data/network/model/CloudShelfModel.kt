/*
 * Describes another JSON form of a shelf entry, keyed by a numeric book_id and carrying a
 * fav_time, with Moshi mapping each key through @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every property has a default except badgeText and badgeColor, so a generated adapter needs both
 * keys present as non-null strings to build an instance.
 */
@JsonClass(generateAdapter = true)
data class CloudShelfModel(
    @Json(name = "book_id")
    val bookId: Int = 0,

    @Json(name = "fav_time")
    val favTime: Long = 0,

    @Json(name = "book_name")
    val bookName: String = "",

    @Json(name = "book_update")
    val bookUpdate: Long = 0L,

    @Json(name = "last_chapter_id")
    val lastChapterId: Int = 0,

    @Json(name = "last_chapter_title")
    val lastChapterTitle: String = "",

    @Json(name = "book_cover")
    val cover: ImageModel? = null,

    @Json(name = "isGive")
    val isGive: Int = 0,
    @Json(name = "badge_text")
    val badgeText: String,
    @Json(name = "badge_color")
    val badgeColor: String,
    @Json(name = "book_chapters")
    val bookChapters: Int = 0,
    @Json(name = "book_status")
    val status: Int = 0,
)
