/*
 * Holds a sort option parsed from JSON: an integer id plus string code and name.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortItemModel(
  @Json(name = "id")
  val id: Int,
  @Json(name = "code")
  val code: String,
  @Json(name = "name")
  val name: String
)
