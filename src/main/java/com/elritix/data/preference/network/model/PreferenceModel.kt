/*
 * Wraps the JSON "list" array of BookLabelModel groups, defaulting to empty.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceModel(@Json(name = "list") val list: List<BookLabelModel> = listOf())
