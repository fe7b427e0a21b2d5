/*
 * Holds one reading-log entry received over the network and maps its snake_case JSON keys to
 * properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every property has a default (0, 0L, empty string or null), so any subset of keys can build an
 * instance; bookCover is the only nullable property, and readTime and bookUpdate are Longs.
 */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "book_id")
    val bookId: Int = 0,

    @Json(name = "book_name")
    val bookName: String = "",

    @Json(name = "chapter_id")
    val chapterId: Int = 0,

    @Json(name = "chapter_title")
    val chapterTitle: String = "",

    @Json(name = "chapter_code")
    val chapterCode: Int = 0,

    @Json(name = "position")
    val position: Int = 0,

    @Json(name = "readtime")
    val readTime: Long = 0,

    @Json(name = "book_cover")
    val bookCover: ImageModel? = null,

    @Json(name = "section_id")
    val sectionId: Int = 0,

    @Json(name = "book_update")
    val bookUpdate: Long = 0,

    @Json(name = "last_chapter_code")
    val lastChapterCode: Int = 0
)
