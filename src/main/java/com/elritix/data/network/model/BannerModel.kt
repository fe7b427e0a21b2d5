/*
 * Holds one banner entry read from JSON keys such as banner_id and pop_position; any missing key
 * gives an empty string or a book_id of zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerModel(

    @Json(name = "banner_id") val bannerId: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "pop_position") val popPosition: String = ""
)
