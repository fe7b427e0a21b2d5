/*
 * Copies only the discount, discountRelief and wholeSubscribe fields of a TipsChapterDownloadModel
 * into a TipsChapterDownload, using named arguments.
 */
package com.elritix.data

import app.model.TipsChapterDownload
import com.elritix.data.network.model.TipsChapterDownloadModel

object TipsChapterDownloadMapper : (TipsChapterDownloadModel) -> TipsChapterDownload {

    override fun invoke(it: TipsChapterDownloadModel): TipsChapterDownload {
        return TipsChapterDownload(
            discount = it.discount,
            discountRelief = it.discountRelief,
            wholeSubscribe = it.wholeSubscribe
        )
    }
}
