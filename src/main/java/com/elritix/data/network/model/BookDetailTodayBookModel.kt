/*
 * Carries a list of BookListModel entries plus an integer "pos_id"; either key may be omitted.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @param:Json(name = "list")
    val list: List<BookListModel> = emptyList(),
    @param:Json(name = "pos_id")
    val posId: Int = 0, // 位置
)
