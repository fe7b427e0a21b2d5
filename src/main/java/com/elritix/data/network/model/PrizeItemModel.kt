/*
 * Holds one prize entry; no property has a default, so its adapter requires all four names in the
 * JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeItemModel(
  @Json(name = "icon") val icon: String,
  @Json(name = "number") val number: Int,
  @Json(name = "type") val type: String,
  @Json(name = "valid_day") val validDay: Int
)
