/*
 * Converts a network discount product into the app's DiscountProduct by copying most fields
 * unchanged and rebuilding only its two lists.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.DiscountProductModel
import app.model.DiscountProduct
import app.model.Privilege

internal object DiscountProductMapper : (DiscountProductModel) -> DiscountProduct {

    override fun invoke(value: DiscountProductModel): DiscountProduct {
        val skuId = value.skuId
        val currencyCode = value.currencyCode
        val coinName = value.coinName
        val price = value.price
        val averageReduction = value.averageReduction
        val ruleDesc = value.ruleDesc
        // Each discountRank entry goes through e_2.v0. Each privilege becomes a Privilege built
        // from its image URL, name and intro, in that constructor order. The images list is passed
        // as is.
        val discountRank = value.discountRank.map { e_2.v0(it) }
        val imageUrl = value.imageUrl
        val privileges = value.privileges.map { Privilege(it.imageUrl, it.name, it.intro) }
        val images = value.images
        return DiscountProduct(
            skuId, currencyCode, coinName, price, averageReduction, ruleDesc, discountRank, imageUrl,
            privileges, images
        )
    }
}
