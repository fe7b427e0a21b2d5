/*
 * Request body of three strings, each defaulting to empty when its JSON key is absent.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailPasswordModel(
    @Json(name = "email")
    val email: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "nickname")
    val nickname: String = ""
)
