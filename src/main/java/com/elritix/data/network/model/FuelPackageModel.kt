/*
 * Holds a fuel package's fields, read from JSON by a Moshi-generated adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys left out of the payload keep their zero or empty-string defaults.
 */
@JsonClass(generateAdapter = true)
class FuelPackageModel(
    @Json(name = "expired")
    val expired: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "daily_receive")
    val dailyReceive: Int = 0,
    @Json(name = "status")
    val status: String = "",
)
