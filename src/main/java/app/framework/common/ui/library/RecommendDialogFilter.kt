/*
 * Returns true only when the recommendation's data list has entries, and false for an empty one.
 */
package app.framework.common.ui.library

import app.model.Recommend

internal data object RecommendDialogFilter : Function1<Recommend, Boolean> {
    override fun invoke(it: Recommend): Boolean {
        return it.data.isNotEmpty()
    }
}
