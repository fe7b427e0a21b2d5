/*
 * Holds a class id, name and an integer checked value, each defaulting to zero or empty.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferModel(
    @Json(name = "class_id") val classId: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "is_checked") val isChecked: Int = 0
)
