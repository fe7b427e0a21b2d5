/*
 * Wraps an auto-buy flag in a ChapterPurchase whose IntArray is always empty.
 */
package com.elritix.data

import app.model.ChapterPurchase

internal object SubscribeFlagMapper : Function1<Boolean, ChapterPurchase> {
    override fun invoke(it: Boolean): ChapterPurchase {
        return ChapterPurchase(IntArray(0), autoBuy = it)
    }
}
