/*
 * Holds a title, intro, type and url read from the matching JSON keys, each an empty string when
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "url") val url: String = ""
)
