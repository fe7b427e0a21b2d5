/*
 * Holds eight JSON-mapped values, such as deep_link and show_type, each defaulting to an empty
 * string or zero when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An explicit JSON null still fails, since no property is nullable.
 */
@JsonClass(generateAdapter = true)
data class MotionMenuModel(
    @Json(name = "deep_link")
    val deepLink: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "position")
    val position: String = "",
    @Json(name = "show_type")
    val showType: Int = 0,
    @Json(name = "show_value")
    val showValue: String = "",
    @Json(name = "show_color")
    val showColor: String = "",
)
