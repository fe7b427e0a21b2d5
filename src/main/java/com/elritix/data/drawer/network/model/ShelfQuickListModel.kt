package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonClass

/**
 * 收藏列表模型
 *
 * @property data 　数据
 * @property total 总数量
 */
@JsonClass(generateAdapter = true)
data class ShelfQuickListModel(
    val data: List<ShelfQuickModel> = emptyList(), // 数据
    val total: Int = 0 // 总数量
)
