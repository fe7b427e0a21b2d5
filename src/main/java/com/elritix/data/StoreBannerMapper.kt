/*
 * Copies each network BannerModel field by field into an app Banner, keeping order and size; an
 * empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import app.model.Banner

internal object StoreBannerMapper : (List<BannerModel>) -> List<Banner> {
    override fun invoke(source: List<BannerModel>) = source.map {
        Banner(it.bannerId, it.cover, it.type, it.bookId, it.url, it.desc, it.popPosition)
    }
}
