/*
 * Describes one genre entry with an id, image, name and sort order; every property has a default,
 * so any key may be absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreItemModel(
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "group_img")
    val groupImg: String = "",
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "sort")
    val sort: Int = 0
)
