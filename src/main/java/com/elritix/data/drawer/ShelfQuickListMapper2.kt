package com.elritix.data.drawer

import com.facebook.appevents.cloudbridge.b_2
import com.elritix.data.drawer.network.model.ShelfQuickListModel
import domain.ShelfQuick

internal object ShelfQuickListMapper2 : (ShelfQuickListModel) -> List<ShelfQuick> {
    /**
     * Same result as ShelfQuickListMapper, built by appending in order into a mutable list.
     */
    override fun invoke(it: ShelfQuickListModel): List<ShelfQuick> {
        val list = mutableListOf<ShelfQuick>()
        it.data.forEach { model ->
            list.add(b_2.D(model))
        }
        return list
    }
}
