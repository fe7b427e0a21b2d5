/*
 * Builds a BatchSubscribeCount from the network model. Each data entry becomes an item holding its
 * count, discount and description, and total is copied across.
 */
package com.elritix.data

import com.elritix.data.network.model.BatchSubscribeCountModel
import app.model.BatchSubscribeCount
import app.model.BatchSubscribeItem

internal object BatchSubscribeCountMapper : (BatchSubscribeCountModel) -> BatchSubscribeCount {
    override fun invoke(it: BatchSubscribeCountModel): BatchSubscribeCount = BatchSubscribeCount(
        it.data.map { BatchSubscribeItem(it.count, it.discount, it.discountDesc) },
        it.total
    )
}
