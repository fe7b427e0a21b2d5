/*
 * Wraps an IntArray in a ChapterPurchase with autoBuy always set to false.
 */
package com.elritix.data

import app.model.ChapterPurchase

internal object SubscribeIdsMapper : Function1<IntArray, ChapterPurchase> {
    override fun invoke(it: IntArray): ChapterPurchase {
        return ChapterPurchase(it, autoBuy = false)
    }
}
