package com.elritix.data.drawer

import com.facebook.appevents.cloudbridge.b_2
import com.elritix.data.drawer.network.model.ShelfQuickListModel
import domain.ShelfQuick

/**
 * Maps each entry through b_2.D, keeping order; empty data gives an empty list.
 */
internal object ShelfQuickListMapper : (ShelfQuickListModel) -> List<ShelfQuick> {
    override fun invoke(it: ShelfQuickListModel): List<ShelfQuick> = it.data.map { model ->
        b_2.D(model)
    }
}
