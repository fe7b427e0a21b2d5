/*
 * Rebuilds the nested point-wall structure in order. Each position keeps its position value, and
 * its items become PointWall objects holding id, title, icon, url and reward.
 */
package com.elritix.data

import com.elritix.data.network.model.PointWallListModel
import app.model.PointWall
import app.model.PointWallList
import app.model.PointWallPosition

object PointWallListMapper : (PointWallListModel) -> PointWallList {
    override fun invoke(it: PointWallListModel) =
        PointWallList(it.positions.map { model ->
            PointWallPosition(
                model.items.map {
                    // Inside this inner lambda, it is the item, shadowing the mapper's argument.
                    PointWall(
                        it.id,
                        it.title,
                        it.icon,
                        it.url,
                        it.reward
                    )
                },
                model.position
            )
        })
}
