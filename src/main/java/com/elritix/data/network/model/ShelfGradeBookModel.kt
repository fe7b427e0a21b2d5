/*
 * Holds one book entry from JSON: three integer ids, a name, a cover image, and badge text and
 * colour. Each @Json name maps a snake_case key, and no property has a default, so every key is
 * required.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class ShelfGradeBookModel(
    @Json(name = "book_id")
    val bookId: Int,
    @Json(name = "book_name")
    val bookName: String,
    @Json(name = "section_id")
    val sectionId: Int,
    @Json(name = "book_cover")
    val bookCover: ImageModel,
    @Json(name = "badge_text")
    val badgeText: String,
    @Json(name = "badge_color")
    val badgeColor: String,
    @Json(name = "group_id")
    val groupId: Int
)
