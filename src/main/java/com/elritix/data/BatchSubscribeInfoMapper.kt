/*
 * Copies the network batch-subscribe info into the app model field by field and in the same order.
 * This covers the start and end titles, count, price, discountPrice, dedicatedPremium and the
 * discount fields.
 */
package com.elritix.data

import com.elritix.data.network.model.BatchSubscribeInfoModel
import app.model.BatchSubscribeInfo

internal object BatchSubscribeInfoMapper : (BatchSubscribeInfoModel) -> BatchSubscribeInfo {
    override fun invoke(it: BatchSubscribeInfoModel): BatchSubscribeInfo = BatchSubscribeInfo(
        it.startChapterTitle,
        it.endChapterTitle,
        it.count,
        it.price,
        it.discountPrice,
        it.dedicatedPremium,
        it.discount,
        it.discountText
    )
}
