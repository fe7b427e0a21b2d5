/*
 * Holds the list of words from a JSON object, empty when words is absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotModel(
    @Json(name = "words")
    val words: List<String> = emptyList()
)
