/*
 * Describes one genre list entry, parsed from JSON by a Moshi-generated adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys leave the strings empty and the integer fields at zero.
 */
@JsonClass(generateAdapter = true)
class GenreListModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "target_class_id")
    val targetClassId: Int = 0,
    @Json(name = "class_type")
    val classType: Int = 0,
    @Json(name = "image_url")
    val imageUrl: String = ""
)
