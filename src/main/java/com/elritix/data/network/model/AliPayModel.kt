/*
 * Wraps the payload string as order, which is empty when the key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AliPayModel(
    @param:Json(name = "payload")
    val order: String = ""
)
