/*
 * A named list of DialogEventModel entries, defaulting to an empty string and an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogEventListModel (
        @Json(name = "name")
    val name: String = "",//名称
        @Json(name = "eventList")
    val eventList: List<DialogEventModel> = emptyList()
)
