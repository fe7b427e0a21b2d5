/*
 * Pairs a required user, which has no default, with a token that is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthModel(
    @Json(name = "user") val user: UserModel,
    @Json(name = "token") val token: String = ""
)
