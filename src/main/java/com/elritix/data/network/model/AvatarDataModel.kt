/*
 * Holds one avatar URL read from avatar_url, which is empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvatarDataModel constructor(
    @Json(name = "avatar_url")
    val avatarUrl: String = ""
)
