/*
 * Holds the recommend_books block of FreeOrderModel: labels, three Int fields, a deep link and the
 * book list, each one required in JSON by its adapter.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendBookModels(
    @Json(name = "name") val name: String,// 名称
    @Json(name = "posType") val posType: Int,  // 推荐类型
    @Json(name = "pos_id") val posId: Int,// 推荐位id
    @Json(name = "title") val title: String,// 标题
    @Json(name = "tjNum") val tjNum: Int,// 推荐数字
    @Json(name = "deep_link") val deepLink: String, // 跳转链接
    @Json(name = "data") val data: List<RecommendBookModel> // 推荐书籍列表
)
