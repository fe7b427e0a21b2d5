/*
 * A list of hot search words, empty by default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotModel(
	@Json(name = "words") val words: List<String> = listOf()
)
