/*
 * Adapts e_2.d0 as a function value for purchase product conversion, the same call the
 * repository's product methods use.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.domain.model.PurchaseProduct

internal object ReaderQuickProductMapper : (PurchaseProductModel) -> PurchaseProduct {

    override fun invoke(value: PurchaseProductModel): PurchaseProduct {
        return e_2.d0(value)
    }
}
