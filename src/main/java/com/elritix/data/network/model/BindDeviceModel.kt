/*
 * Device binding result: a bound flag read from the "status" key plus a token, both with defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceModel(
    @Json(name = "status")
    val isBound: Boolean = false,
    @Json(name = "token")
    val token: String = ""
)
