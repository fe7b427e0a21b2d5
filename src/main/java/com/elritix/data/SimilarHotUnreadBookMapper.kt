/*
 * Hands the whole RecentCollectModel to e_2.G0 and returns its RecentCollect.
 */
package com.elritix.data

import app.model.RecentCollect
import com.bumptech.glide.e_2
import com.elritix.data.network.model.RecentCollectModel

object SimilarHotUnreadBookMapper : (RecentCollectModel) -> RecentCollect {
    override fun invoke(it: RecentCollectModel): RecentCollect {
        return e_2.G0(it)
    }
}
