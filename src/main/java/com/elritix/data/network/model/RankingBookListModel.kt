/*
 * A ranking's books plus its title; missing keys give an empty list and empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "list")
    val list: List<RankBookModel> = listOf(),
    @Json(name = "rank_type_title")
    val rankTypeTitle: String = ""
)
