/*
 * Generic envelope holding an integer code, a description string and a typed payload.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseDataModel<T>(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: T,
    @Json(name = "desc") val desc: String
)
