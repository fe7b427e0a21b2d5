/*
 * Holds one ranking list with its type and name; absent JSON keys default to empty strings and an
 * empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopRankingModel(
    @Json(name = "type") val type: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "list") val data: List<RankBookModel> = listOf()
)
