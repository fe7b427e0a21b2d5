/*
 * Pairs an Int read from vip_book with a String read from value_name; neither has a default, so
 * both must be present.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsVipBookModel(
    @Json(name = "vip_book")
    val vipBook: Int,
    @Json(name = "value_name")
    val valueName: String,
)
