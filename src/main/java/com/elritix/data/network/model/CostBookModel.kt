package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One book the user spent on, as v1/user.cost_list sends it (the model was missing; its fields
 * mirror app.model.CostBook).
 */
@JsonClass(generateAdapter = false)
data class CostBookModel(
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "cost_num") val costNum: Int = 0,
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "book_name") val bookName: String = "",
        @Json(name = "author_name") val bookAuthor: String = "",
        @Json(name = "is_discount") val discount: Boolean = false,
        @Json(name = "book_cover") val bookCover: ImageModel? = null,
        @Json(name = "whole_subscribe") val batch: Boolean = false,
        @Json(name = "cost_time") val costTime: Long = 0L,
        @Json(name = "section_id") val section: Int = 0
)
