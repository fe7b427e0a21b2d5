/*
 * Holds one preference tag as a value and a type string; both default when their key is absent.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersItemModel(
        @Json(name = "tag_value")
        val tagValue: String = "",
        @Json(name = "tag_type")
        val tagType: String = ""
)
