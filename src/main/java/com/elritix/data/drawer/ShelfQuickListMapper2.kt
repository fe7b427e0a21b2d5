/*
 * Builds a new mutable list from a ShelfQuickListModel by converting each data entry with
 * DrawerMappers.shelfQuick, in order. Empty data yields an empty list.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel
import app.model.ShelfQuick

internal object ShelfQuickListMapper2 : (ShelfQuickListModel) -> List<ShelfQuick> {
    override fun invoke(it: ShelfQuickListModel): List<ShelfQuick> {
        val list = mutableListOf<ShelfQuick>()
        it.data.forEach { model ->
            list.add(DrawerMappers.shelfQuick(model))
        }
        return list
    }
}
