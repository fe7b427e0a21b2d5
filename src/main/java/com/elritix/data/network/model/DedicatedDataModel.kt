/*
 * Holds a book and an event, both required, converted to and from JSON through Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    @Json(name = "book")
    val book: DedicatedBookModel,
    @Json(name = "event")
    val event: DedicatedEventModel
)
