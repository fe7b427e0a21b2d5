/*
 * Performs the same element-by-element conversion as GetBoutiqueMapper, mapping
 * SelectedRecommendModel items to SelectedRecommend in order.
 */
package com.elritix.data

import app.model.SelectedRecommend
import com.elritix.data.network.model.SelectedRecommendModel

internal object GetChkBoutiqueMapper : (List<SelectedRecommendModel>) -> List<SelectedRecommend> {
    override fun invoke(it: List<SelectedRecommendModel>): List<SelectedRecommend> {
        return it.map { model -> com.bumptech.glide.e_2.L0(model) }
    }
}
