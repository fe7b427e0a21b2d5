/*
 * Holds the "vert" string; an omitted key yields the constructor default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookCoverModel(
    @param:Json(name = "vert")
    val vert: String = "" //封面链接
)
