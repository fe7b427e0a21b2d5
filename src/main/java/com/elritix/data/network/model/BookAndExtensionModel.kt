/*
 * Pairs a book with its extension data; both keys are required, with no defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAndExtensionModel(
    @param:Json(name = "book")
    val book: BookModel,
    @param:Json(name = "extension")
    val extension: BookExtensionModel
)
