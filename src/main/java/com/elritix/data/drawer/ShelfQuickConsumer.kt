/*
 * Function object over ShelfQuickListModel, built with a DrawerDataRepository and a user id held
 * as private fields.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.ShelfQuickListModel

internal class ShelfQuickConsumer(
    private val drawerDataRepository: DrawerDataRepository,
    private val userId: Int
) : (ShelfQuickListModel) -> Unit {
    override fun invoke(model: ShelfQuickListModel) {
        throw NullPointerException()
    }
}
