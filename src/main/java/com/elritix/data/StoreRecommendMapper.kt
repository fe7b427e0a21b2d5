/*
 * Converts a list of network recommendation models with e_2.N0 one by one, keeping order; unlike
 * the repository streams, it never shuffles books.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.StoreRecommendModel
import app.model.StoreRecommend

internal object StoreRecommendMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(source: List<StoreRecommendModel>): List<StoreRecommend> =
        source.map { e_2.N0(it) }
}
