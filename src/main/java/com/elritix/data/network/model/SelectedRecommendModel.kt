package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//精选推荐
@JsonClass(generateAdapter = true)
class SelectedRecommendModel(
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "books")
    val books: List<SelectedModel> = emptyList(),
    @Json(name = "recs")
    val recommends: List<BookModel> = emptyList()
)
