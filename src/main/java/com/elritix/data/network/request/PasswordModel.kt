/*
 * Sent as mobile, password and an optional smscode; each property has a default, so any key may be
 * absent.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PasswordModel(
        @Json(name = "mobile")
        val mobile: String = "",
        @Json(name = "password")
        val password: String = "",
        @Json(name = "smscode")
        val smsCode: String? = null
)
