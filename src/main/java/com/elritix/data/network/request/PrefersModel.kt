/*
 * Holds two integers and a list of PrefersItemModel; with no defaults, its adapter requires all
 * three keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersModel(
        @Json(name = "select_type")
        val selectType: Int,
        @Json(name = "section")
        val section: Int,
        @Json(name = "select")
        val select: List<PrefersItemModel>
)
