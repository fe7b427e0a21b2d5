/*
 * Copies a ChapterSubscribeInfoModel field for field into a SubscribeInfo.
 */
package com.elritix.data

import app.model.SubscribeInfo
import com.elritix.data.network.model.ChapterSubscribeInfoModel

object SubscriptionInfoMapper : (ChapterSubscribeInfoModel) -> SubscribeInfo {
    override fun invoke(it: ChapterSubscribeInfoModel): SubscribeInfo {
        // Named arguments keep each field matched by name. The chapter's identity, price, content
        // and tips sit beside the cost type, new-book flag and the original, discount and
        // dedicated-premium prices.
        return SubscribeInfo(
            chapterId = it.chapterId,
            chapterTitle = it.chapterTitle,
            chapterPrice = it.chapterPrice,
            chapterContent = it.chapterContent,
            readTips = it.readTips,
            costType = it.costType,
            isNewBook = it.isNewBook,
            originalPrice = it.originalPrice,
            discountPrice = it.discountPrice,
            dedicatedPremium = it.dedicatedPremium,
            discount = it.discount,
            discountRelief = it.discountRelief
        )
    }
}
