/*
 * Loads one page of activities for the cursor next through outer's repository and wraps it in a
 * Resource. A failure becomes an Error resource carrying the resolved code and description instead
 * of an error signal, so the state stream keeps running.
 */
package app.framework.common.ui.activitycenter

import com.elritix.common.transform.ExceptionTransform

import io.reactivex.SingleSource
import app.model.ActAllList
import resource.Resource
import resource.ResourceState

class ActivityCenterViewModelAddActionDisposable1(private val outer: ActivityCenterViewModel): (String) -> SingleSource<out Resource<ActAllList>?>{

    override fun invoke(next: String): SingleSource<out Resource<ActAllList>?> {
        return outer.repository.getBookDetail(next)
            .map(ActivityCenterViewModelAddActionDisposable1Map)
            .onErrorReturn { //convert error to resource
                Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
            }
    }
}
