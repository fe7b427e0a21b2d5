/*
 * Author record that Moshi maps from snake_case JSON keys; each property falls back to an empty
 * string or zero when its key is missing.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorModel(
    @Json(name = "author_avatar") val authorAvatar: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "fans_number") val fansNumber: Int = 0,
    @Json(name = "author_home_link") val authorHomeLink: String = "",
)
