/*
 * Pushes each non-null resource into outer's state, where the fragment observes it; a null is
 * dropped.
 */
package app.framework.common.ui.activitycenter

import app.model.ActAllList
import resource.Resource

class ActivityCenterViewModelAddActionDisposable2(private val outer: ActivityCenterViewModel): (Resource<ActAllList>?) -> Unit{

    override fun invoke(resource: Resource<ActAllList>?){
        resource?.let { outer.state.onNext(it) }
    }
}
