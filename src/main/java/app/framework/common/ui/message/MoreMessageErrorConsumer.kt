/*
 * Turns a failed next-page load into an error Resource on the view model's moreMessageSubject,
 * carrying the code and description that ExceptionTransform resolves from the throwable.
 */
package app.framework.common.ui.message

import com.elritix.common.transform.ExceptionTransform

import resource.Resource
import resource.ResourceState

internal class MoreMessageErrorConsumer(private val viewModel: NotificationViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.moreMessageSubject.onNext(
            Resource(
                ResourceState.Error(
                    ExceptionTransform.resolve(it).code,
                    ExceptionTransform.resolve(it).desc
                )
            )
        )
    }
}
