/*
 * Declares a wallet record that Moshi maps from snake_case JSON keys, with each property
 * defaulting to 0 or an empty string when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WalletDetailsModel(
  @Json(name = "id") val id: Int = 0,
  @Json(name = "user_id") val userId: Int = 0,
  @Json(name = "target_id") val targetId: Int = 0,
  @Json(name = "gold_num") val goldNum: String = "",
  @Json(name = "cash_num") val cashNum: String = "",
  @Json(name = "timeline") val timeline: Int = 0,
  @Json(name = "client_time") val clientTime: Long = 0,
  @Json(name = "title") val title: String = ""
)
