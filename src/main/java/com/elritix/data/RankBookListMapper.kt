/*
 * Maps each network book model to an app RankBook through e_2.C0, keeping the list's order and
 * size.
 */
package com.elritix.data

import com.elritix.data.network.model.RankBookModel
import app.model.RankBook

internal object RankBookListMapper : (List<RankBookModel>) -> List<RankBook> {
    override fun invoke(it: List<RankBookModel>): List<RankBook> {
        return it.map { com.bumptech.glide.e_2.C0(it) }
    }
}
