/*
 * Copies each card of the network model into a FuelPackageCardDetail field by field, keeping list
 * order with no filtering, and wraps the list in a FuelPackageCard.
 */
package com.elritix.data

import com.elritix.data.network.model.FuelPackageCardModel
import app.model.FuelPackageCard
import app.model.FuelPackageCardDetail

object FuelPackageCardMapper : (FuelPackageCardModel) -> FuelPackageCard {
    override fun invoke(it: FuelPackageCardModel): FuelPackageCard {
        return FuelPackageCard(it.cards.map { model ->
            FuelPackageCardDetail(
                model.productId,
                model.currency,
                model.priceValue,
                model.coin,
                model.premium,
                model.type
            )
        })
    }
}
