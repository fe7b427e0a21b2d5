/*
 * Passes each Message it receives to the view model's result stream, which the email screen
 * observes as success.
 */
package app.framework.common.ui.login.email

import app.model.Message

class SendLoginEmailCodeResult(
    private val viewModel: EmailLoginViewModel
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        viewModel.result.onNext(message)
    }
}
