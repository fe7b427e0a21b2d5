/*
 * Maps each StoreRecommendModel through e_2.N0 and keeps the input order; an empty input gives an
 * empty list.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.StoreRecommendModel
import app.model.StoreRecommend

internal object UserVipRecommendsMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(it: List<StoreRecommendModel>): List<StoreRecommend> {
        return it.map { recommend ->
            e_2.N0(recommend)
        }
    }
}
