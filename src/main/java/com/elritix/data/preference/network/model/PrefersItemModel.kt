/*
 * Holds one tag as a value and type pair, and each decodes to an empty string when absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersItemModel(
        @Json(name = "tag_value")
        val tagValue: String = "",
        @Json(name = "tag_type")
        val tagType: String = "")
