/*
 * Builds app TopRanking groups from network ones, copying type and name and converting each data
 * entry through e_2.C0, the same call RankBookListMapper uses per book.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import app.model.TopRanking

internal object TopRankingMapper : (List<TopRankingModel>) -> List<TopRanking> {
    override fun invoke(it: List<TopRankingModel>): List<TopRanking> {
        return it.map {
            TopRanking(
                it.type,
                it.name,
                it.data.map {
                    com.bumptech.glide.e_2.C0(it)
                })
        }
    }
}
