/*
 * A page with no rows becomes Empty, which the screen shows as an empty page or end-of-list; any
 * other page is wrapped as data.
 */
package app.framework.common.ui.activitycenter

import app.model.ActAllList
import resource.Resource
import resource.ResourceState

object ActivityCenterViewModelAddActionDisposable1Map: (ActAllList) -> Resource<ActAllList> {

    override fun invoke(it: ActAllList): Resource<ActAllList> {
        return if (it.list.isEmpty()) Resource(ResourceState.Empty) else Resource(data = it)
    }
}
