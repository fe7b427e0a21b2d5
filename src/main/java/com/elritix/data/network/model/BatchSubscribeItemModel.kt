package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 批量订阅弹窗中的条目信息
 * @property count 选取的章节数量
 * @property discount 折扣 折扣所用的返回的int 为百分制 如85折就是85 后续客户端需除以100得折扣值
 * @property discountDesc 折扣描述 如85折
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeItemModel(
    val count: Int = 0,
    val discount: Int = 0,
    @Json(name = "discount_desc")
    val discountDesc: String = "",
)
