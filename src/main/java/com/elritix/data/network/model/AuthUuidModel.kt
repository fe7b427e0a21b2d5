/*
 * Holds a device id, a timestamp and an auth token; only timestamp must appear in JSON, and both
 * strings default to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthUuidModel constructor(
    @Json(name = "device_id")
    val deviceId: String = "",
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "auth_token")
    val authToken: String = ""
)
