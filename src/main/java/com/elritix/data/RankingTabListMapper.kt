/*
 * Provides two converters from the network tab list model to the app RankingTabList. Both call
 * e_2.E0, so RankingTab2ListMapper differs only as an object, not in its output.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import app.model.RankingTabList

internal object RankingTabListMapper : (RankingTabListModel) -> RankingTabList {
    override fun invoke(it: RankingTabListModel): RankingTabList {
        return com.bumptech.glide.e_2.E0(it)
    }
}

internal object RankingTab2ListMapper : (RankingTabListModel) -> RankingTabList {
    override fun invoke(it: RankingTabListModel): RankingTabList {
        return com.bumptech.glide.e_2.E0(it)
    }
}
