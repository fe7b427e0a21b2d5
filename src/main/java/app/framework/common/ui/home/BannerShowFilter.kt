/*
 * Lets an operation list through only when its total is above zero.
 */
package app.framework.common.ui.home

import app.model.ActOperationList

internal object BannerShowFilter : (ActOperationList) -> Boolean {
    override fun invoke(it: ActOperationList): Boolean =
        it.total > 0
}
