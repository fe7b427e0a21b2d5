package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.PurchaseWithBannerModel
import app.model.PurchaseWithBanner

internal object ProductListWithBannerMapper : (PurchaseWithBannerModel) -> PurchaseWithBanner {

    override fun invoke(value: PurchaseWithBannerModel): PurchaseWithBanner {
        val data = value.data.map { e_2.d0(it) }
        val banner = value.banner
        // A null banner stays null, and a present one goes through e_2.x0. Every entry of data
        // goes through e_2.d0.
        return PurchaseWithBanner(data, if (banner != null) e_2.x0(banner) else null)
    }
}
