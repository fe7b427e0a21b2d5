package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON name section_ids maps to sections. If it is missing, sections is an empty array.
 */
@JsonClass(generateAdapter = true)
class SectionsModel(
        @Json(name = "section_ids")
        val sections: IntArray = IntArray(0))
