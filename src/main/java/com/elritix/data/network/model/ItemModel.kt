/*
 * One entry of five JSON fields read from snake_case keys: three Int and two String. None has a
 * default, so the generated adapter rejects JSON that lacks any of them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemModel(
    @Json(name = "is_select")
    val isSelect: Int,
    @Json(name = "section_id")
    val sectionId: Int,
    @Json(name = "tag_title")
    val tagTitle: String,
    @Json(name = "tag_type")
    val tagType: Int,
    @Json(name = "tag_value")
    val tagValue: String,
)
