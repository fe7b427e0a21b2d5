/*
 * Avatar upload response in which missing "code", "desc" or "data" keys default to 0, an empty
 * string and null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UploadAvatarModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "data") val avatarData: AvatarDataModel? = null
)
