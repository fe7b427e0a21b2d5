package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 批量订阅详情 模型
 * @property startChapterTitle 起始章节名
 * @property endChapterTitle 结束章节名
 * @property count 选中章节数
 * @property price 原总价格
 * @property discountPrice 折扣优惠价格 红钻抵扣 折扣后总价
 * @property dedicatedPremium 折扣优惠后 红钻需支付数量
 * @property discount 折扣 几折
 * @property discountText 折扣文案 可能会有空格
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeInfoModel(
    @Json(name = "start_chapter_title")
    val startChapterTitle: String = "",
    @Json(name = "end_chapter_title")
    val endChapterTitle: String = "",
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "origin_price")// 总原价
    val price: Int = 0,
    @Json(name = "real_price") // 调整后
    val discountPrice: Int = 0,
    @Json(name = "dedicated_premium") // 调整后
    val dedicatedPremium: Int = 0,
    @Json(name = "discount") // 7折就是7 无折扣最大就10 处理为float 为10的自己处理
    val discount: Float = 0f,
    @Json(name = "discount_relief") // 折扣优惠文案 中间可能有些空格
    val discountText: String = ""
)
