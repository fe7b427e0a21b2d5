/*
 * Builds PurchaseWithBanner from the network model: each data entry is converted by e_2.d0 in
 * order, and the banner goes through e_2.x0 only when present, otherwise staying null.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PurchaseWithBannerModel
import app.model.PurchaseWithBanner

internal object ProductListWithBannerMapper :
    Function1<PurchaseWithBannerModel, PurchaseWithBanner> {
    override fun invoke(it: PurchaseWithBannerModel): PurchaseWithBanner =
        (PurchaseWithBanner(it.data.map { itt -> e_2.d0(itt) },
            it.banner?.let { banner -> e_2.x0(banner) }))
}
