/*
 * Converts a network RecentCollectModel into the RecentCollect model, handing the whole conversion
 * to e_2.G0.
 */
package com.elritix.data

import com.elritix.data.network.model.RecentCollectModel
import app.model.RecentCollect

internal object ShelfRecentCollectBookMapper :
    (RecentCollectModel) -> RecentCollect {
    override fun invoke(it: RecentCollectModel): RecentCollect = com.bumptech.glide.e_2.G0(it)
}
