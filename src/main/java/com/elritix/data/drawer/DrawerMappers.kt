package com.elritix.data.drawer

import app.model.ShelfQuick
import com.elritix.data.drawer.network.model.ShelfQuickModel

/**
 * The drawer models' network-to-domain mappers (the shrunk build had merged them into an
 * unrelated class).
 */
object DrawerMappers {
    @JvmStatic
    fun shelfQuick(model: ShelfQuickModel): ShelfQuick = ShelfQuick(
        model.id,
        model.title,
        model.desc,
        model.image,
        model.url,
        model.startTime,
        model.endTime,
        model.popPosition,
        model.icon,
        model.cancelRectF,
        model.confirmRectF
    )
}
