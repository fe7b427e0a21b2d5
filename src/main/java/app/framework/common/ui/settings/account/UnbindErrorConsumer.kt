/*
 * Turns a failed unbind into an Error Resource on the view model's unbindErrorSubject, taking its
 * code and description from ExceptionTransform.resolve.
 */
package app.framework.common.ui.settings.account

import com.elritix.common.transform.ExceptionTransform

import resource.Resource
import resource.ResourceState

class UnbindErrorConsumer(private val viewModel: AccountSettingViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.unbindErrorSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
    }
}
