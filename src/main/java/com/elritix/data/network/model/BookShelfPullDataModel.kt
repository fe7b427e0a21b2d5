/*
 * Holds a first-pull flag and the JSON "list" array under the property data, each defaulting when
 * its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookShelfPullDataModel(
    @Json(name = "is_first_pull") val isFirstPull: Boolean = false,
    @Json(name = "list") val data: List<AudioBookShelfModel> = emptyList(),
)
