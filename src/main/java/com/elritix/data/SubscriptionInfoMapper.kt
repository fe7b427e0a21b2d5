package com.elritix.data

import app.model.SubscribeInfo
import com.elritix.data.network.model.ChapterSubscribeInfoModel

object SubscriptionInfoMapper : (ChapterSubscribeInfoModel) -> SubscribeInfo {
    override fun invoke(it: ChapterSubscribeInfoModel): SubscribeInfo {
        // Every field is copied unchanged, and prices and discounts are not recalculated here.
        return SubscribeInfo(
            chapterId = it.id,
            chapterTitle = it.title,
            chapterPrice = it.realPrice,
            chapterContent = it.content,
            readTips = it.readTips,
            costType = it.type,
            isNewBook = it.isNewBook,
            originalPrice = it.originPrice,
            discountPrice = it.discountPrice,
            dedicatedPremium = it.dedicatedPremium,
            discount = it.discount,
            discountRelief = it.discountText
        )
    }
}
