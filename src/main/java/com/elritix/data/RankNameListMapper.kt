/*
 * Maps network rank names to app RankName values field by field; the output has one entry per
 * input, in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import app.model.RankName

internal object RankNameListMapper : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(it: List<RankNameModel>): List<RankName> {
        return it.map {
            RankName(it.type, it.name)
        }
    }
}
