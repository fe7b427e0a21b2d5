/*
 * Converts a list of network purchase products into domain PurchaseProduct items by passing each
 * through e_2.d0, keeping the order, so empty input gives an empty list.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.domain.model.PurchaseProduct

internal object ProductListMapper : Function1<List<PurchaseProductModel>, List<PurchaseProduct>> {
    override fun invoke(it: List<PurchaseProductModel>): List<PurchaseProduct> =
        (it.map { itt -> e_2.d0(itt) })
}
