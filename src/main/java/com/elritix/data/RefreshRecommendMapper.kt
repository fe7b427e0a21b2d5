/*
 * Converts one network StoreRecommendModel into an app StoreRecommend by delegating to e_2.N0, the
 * same call the repository applies to each item.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.StoreRecommendModel
import app.model.StoreRecommend

internal object RefreshRecommendMapper : (StoreRecommendModel) -> StoreRecommend {
    override fun invoke(source: StoreRecommendModel): StoreRecommend =
        e_2.N0(source)
}
