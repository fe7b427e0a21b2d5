package com.elritix.data

import com.elritix.data.network.model.BannerModel
import app.model.Banner

/**
 * Copies each BannerModel field for field into a Banner, keeping list order.
 */
internal object StoreBannerMapper : (List<BannerModel>) -> List<Banner> {
    override fun invoke(source: List<BannerModel>) = source.map {
        Banner(it.id, it.title, it.image, it.link, it.type, it.bookId, it.sort)
    }
}
