/*
 * Holds BookNameModel entries under JSON key "list", defaulting to an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderListModel(

    @Json(name = "list")
    val list: List<BookNameModel> = emptyList()
)
