/*
 * Passes the subscription model through e_2.p0. It then copies nine fields of the result, from
 * chapterIds to vipPrice, positionally into a ChapterPurchase.
 */
package com.elritix.data

import app.model.ChapterPurchase
import com.bumptech.glide.e_2
import com.elritix.data.network.model.BookSubscriptionModel

object SubscriptionChapterIdsMapper : (BookSubscriptionModel) -> ChapterPurchase {
    override fun invoke(obj: BookSubscriptionModel): ChapterPurchase = e_2.p0(obj).let {
        ChapterPurchase(it.chapterIds, it.freeLimitTime, it.discountTime, it.discountRelief, it.wholeSubscrpition,
            it.discount, it.originalPrice, it.realPrice, it.vipPrice)
    }
}
