package app.framework.common.ui.settings.email.changeemail

import app.model.Message
import app.model.User
import yc.w_2

/**
 * Ignores the incoming message and switches to fetching the library summary.
 */
internal class VerifyEmailCodeFromChangEmailDisposable3(private val model: ChangeEmailViewModel) :
    Function1<Message, w_2<out User>> {
    override fun invoke(message: Message): w_2<out User> = model.userRepository.getLibrarySummary()
}
