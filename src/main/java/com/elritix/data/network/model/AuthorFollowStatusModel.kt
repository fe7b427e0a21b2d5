/*
 * Pairs an author with a follow flag; author is required in JSON, and followStatus defaults to
 * false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorFollowStatusModel constructor(
    @Json(name = "author")
    val author: AuthorModel,
    @Json(name = "followStatus")
    val followStatus: Boolean = false
)
