/*
 * Describes one book in search results, mapping snake_case keys such as book_id and book_cover to
 * properties. Each property has a default, so absent keys leave 0, 0f, an empty string or null.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Declared as a plain class, so no equals, hashCode, copy or toString is generated; bookCover is
 * the only nullable property.
 */
@JsonClass(generateAdapter = true)
class SearchBookModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "author_name")
    val authorName: String = "",
    @Json(name = "book_label")
    val label: String = "",
    @Json(name = "book_intro")
    val intro: String = "",
    @Json(name = "book_words")
    val bookWords: Int = 0,
    @Json(name = "book_status")
    val bookStatus: Int = 0,
    @Json(name = "book_tags")
    val tags: String = "",
    @Json(name = "book_addon_icon")
    val bookTag: String = "",
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "subclass_name")
    val subclassName: String = "",
    @Json(name = "book_cover")
    val bookCover:  ImageModel? = null,
    @Json(name = "book_score")
    val bookScore: Float = 0f,
    @Json(name = "total_pv")
    val totalPv: String = "",
    @Json(name = "vip_book_label")
    val vipBookLabel: Int = 0
)
