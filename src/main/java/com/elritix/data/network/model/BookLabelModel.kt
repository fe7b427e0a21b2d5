/*
 * Data holder pairing a title with a list of ItemModel; both are required since neither has a
 * default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
        @Json(name = "item")
        val item: List<ItemModel>,
        @Json(name = "title")
        val title: String
)
