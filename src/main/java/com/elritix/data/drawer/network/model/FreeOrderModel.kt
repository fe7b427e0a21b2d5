package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 免单领取数据(包含推荐书籍)
 */
@JsonClass(generateAdapter = true)
data class FreeOrderModel(
    @Json(name = "chapter_list") val chapterList: List<FreeOrderChapterModel>,// 章节列表
    @Json(name = "event_info") val eventInfo: EventInfoModel,// 活动信息
    @Json(name = "recommend_books") val recommendBooks: RecommendBookModels// 推荐书籍
)
