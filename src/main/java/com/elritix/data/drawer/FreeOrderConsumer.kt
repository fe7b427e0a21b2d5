/*
 * Function object that accepts a FreeOrderModel and does nothing with it.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.FreeOrderModel

internal object FreeOrderConsumer : (FreeOrderModel) -> Unit {
    override fun invoke(model: FreeOrderModel) {}
}
