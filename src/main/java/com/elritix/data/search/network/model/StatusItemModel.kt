/*
 * Holds a status from JSON: the integer status as statusId, and its status_name text.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusItemModel(
  @Json(name = "status")
  val statusId: Int,
  @Json(name = "status_name")
  val statusName: String
)
