/*
 * Describes the response body holding two product lists, each becoming an empty list when its JSON
 * key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthCardProductModel(
    @Json(name = "monthlyCardList")
    val list: List<MonthlyCardListModel> = emptyList(),
    @Json(name = "cardList")
    val cardList: List<CardListModel> = emptyList()
)
