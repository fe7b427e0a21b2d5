/*
 * Converts a ChapterDownloadListModel into the app's ChapterDownloadList by copying each entry
 * field for field into a ChapterDownloadItem.
 */
package com.elritix.data

import app.model.ChapterDownloadItem
import app.model.ChapterDownloadList
import com.elritix.data.network.model.ChapterDownloadListModel

object ChapterDownloadListMapper : (ChapterDownloadListModel) -> ChapterDownloadList {
    override fun invoke(
        it: ChapterDownloadListModel
    ): ChapterDownloadList {
        // map keeps the entries' order and count, so an empty data list gives an empty list.
        val data = it.data.map {
            ChapterDownloadItem(
                chapterNum = it.chapterNum,
                chapterTitle = it.chapterTitle,
                chapterCodeDesc = it.chapterCodeDesc,
                count = it.count,
                discount = it.discount,
                discountRelief = it.discountRelief,
                ifDiscountPrice = it.ifDiscountPrice,
                originPrice = it.originPrice,
                realPrice = it.realPrice,
                discountReliefZH = it.discountReliefZH,
                chapterId = it.chapterId
            )
        }
        // The list-level fields wholeSubscribe, dedicatedPremium and defaultSelected are copied
        // unchanged next to the mapped items.
        return ChapterDownloadList(
            data = data,
            wholeSubscribe = it.wholeSubscribe,
            dedicatedPremium = it.dedicatedPremium,
            defaultSelected = it.defaultSelected
        )
    }
}
