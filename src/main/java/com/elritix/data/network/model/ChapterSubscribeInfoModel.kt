/*
 * Holds one chapter's purchase details as read from JSON. Each property maps to a snake_case key
 * through @Json, and every property has a default, so a key missing from the payload keeps that
 * default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this type with ChapterSubscribeInfoModelJsonAdapter, which must keep the same key
 * order and constructor parameter order as the properties below.
 */
@JsonClass(generateAdapter = true)
class ChapterSubscribeInfoModel(
    @Json(name = "chapter_id")
    val id: Int = 0,
    @Json(name = "chapter_title")
    val title: String = "",
    @Json(name = "chapter_price")
    val realPrice: Int = 0,
    @Json(name = "chapter_content")
    val content: String = "",
    @Json(name = "read_tips")
    val readTips: String = "",
    @Json(name = "cost_type")
    val type: Int = 0,
    @Json(name = "is_new_book")
    val isNewBook: Boolean = false,
    @Json(name = "original_price")
    val originPrice: Int = 0,
    @Json(name = "if_discount_price")
    val discountPrice: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "discount")
    val discount: Float = 0.0f,
    @Json(name = "discount_relief")
    val discountText: String = ""
)
