/*
 * Holds a cover's vert string, which defaults to empty when the JSON leaves it out.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverModel(
    @Json(name = "vert") val vert: String = ""
)
