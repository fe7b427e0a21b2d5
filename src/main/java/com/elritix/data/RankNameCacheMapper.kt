/*
 * Turns each network rank-name model into an app RankName by copying its type and name, keeping
 * the list order.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import app.model.RankName

internal object RankNameCacheMapper : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(it: List<RankNameModel>): List<RankName> {
        return it.map {
            RankName(it.type, it.name)
        }
    }
}
