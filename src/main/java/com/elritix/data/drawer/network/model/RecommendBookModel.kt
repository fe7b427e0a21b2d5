package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * 免单推荐书籍
 */
@JsonClass(generateAdapter = true)
data class RecommendBookModel(
    @Json(name = "book_id") val bookId: Int, // id
    @Json(name = "book_name") val bookName: String, // 书名
    @Json(name = "book_cover") val bookCover: ImageModel // 封面
)
