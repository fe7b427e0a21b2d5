/*
 * Forwards each successful feedback reply unchanged to the view model's resultSubject.
 */
package app.framework.common.ui.feedback.submit

import app.model.Message

internal class SubmitFeedBackViewModelPostFeedSubscribe2(private val viewModel: SubmitFeedBackViewModel) :
	(Message) -> Unit {
	override fun invoke(message: Message) {
		viewModel.resultSubject.onNext(message)
	}
}
