/*
 * Holds the "list" object from JSON as a string-keyed map of ActQuickModel, defaulting to an empty
 * mutable map.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    @Json(name = "list")
    val collection: MutableMap<String, ActQuickModel> = mutableMapOf(),
)
