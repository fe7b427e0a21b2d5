package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel
import app.model.ShelfQuick

/**
 * Maps each entry through DrawerMappers.shelfQuick, keeping order; empty data gives an empty list.
 */
internal object ShelfQuickListMapper : (ShelfQuickListModel) -> List<ShelfQuick> {
    override fun invoke(it: ShelfQuickListModel): List<ShelfQuick> = it.data.map { model ->
        DrawerMappers.shelfQuick(model)
    }
}
