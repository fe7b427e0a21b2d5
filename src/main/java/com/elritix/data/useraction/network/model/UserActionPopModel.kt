/*
 * Holds a runtime flag and actions keyed by string, both defaulting when absent from JSON.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionPopModel(
    @Json(name = "runtime") val runtime: Boolean = false,
    @Json(name = "actions") val actions: Map<String, UserActionPopActionDetailModel> = linkedMapOf()
)
