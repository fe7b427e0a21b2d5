/*
 * Groups a selection type, a section number and a list of tag items. Every property is required
 * because none has a default.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersModel(
        @Json(name = "select_type")
        val selectType: Int,
        @Json(name = "section")
        val section: Int,
        @Json(name = "select")
        val select: List<PrefersItemModel>)
