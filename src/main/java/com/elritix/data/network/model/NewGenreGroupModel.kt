/*
 * Holds a titled group of genre items, with both properties defaulting when the JSON omits them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreGroupModel(
    @Json(name = "item")
    val item: List<NewGenreItemModel> = emptyList(),
    @Json(name = "title")
    val title: String = ""
)
