/*
 * Wraps a list of BookNameModel read from key list, empty by default.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderListModel internal constructor(
    @Json(name = "list")
    val list: List<BookNameModel> = listOf()
)
