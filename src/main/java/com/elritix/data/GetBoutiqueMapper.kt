/*
 * Maps each SelectedRecommendModel to a SelectedRecommend, keeping list order; an empty input
 * yields an empty list.
 */
package com.elritix.data

import app.model.SelectedRecommend
import com.elritix.data.network.model.SelectedRecommendModel

internal object GetBoutiqueMapper : (List<SelectedRecommendModel>) -> List<SelectedRecommend> {
    override fun invoke(it: List<SelectedRecommendModel>): List<SelectedRecommend> {
        return it.map { model -> com.bumptech.glide.e_2.L0(model) }
    }
}
