/*
 * Request body with mobile and smsCode strings, each empty when its key is absent from JSON.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileModel(
    @Json(name = "mobile")
    val mobile: String = "",
    @Json(name = "smscode")
    val smsCode: String = ""
)
