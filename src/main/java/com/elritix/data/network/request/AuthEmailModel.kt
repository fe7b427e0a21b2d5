/*
 * Login request body of email, optional email_code and password, each defaulting to an empty
 * string.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthEmailModel(@Json(name = "email") val email: String = "",
                     @Json(name = "email_code") val emailCode: String? = "",
                     @Json(name = "password") val password: String = "")
