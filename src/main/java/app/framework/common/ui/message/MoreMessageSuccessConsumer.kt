/*
 * Publishes a loaded next page to moreMessageSubject; a null or empty list becomes an Empty state
 * instead, so observers see that nothing more arrived.
 */
package app.framework.common.ui.message

import app.model.MessageData
import resource.Resource
import resource.ResourceState

internal class MoreMessageSuccessConsumer(private val viewModel: NotificationViewModel) :
    (MessageData) -> Unit {
    override fun invoke(it: MessageData) {
        if (it.list.isNullOrEmpty()) {
            viewModel.moreMessageSubject.onNext(Resource(ResourceState.Empty))
        } else {
            viewModel.moreMessageSubject.onNext(Resource(it))
        }
    }
}
