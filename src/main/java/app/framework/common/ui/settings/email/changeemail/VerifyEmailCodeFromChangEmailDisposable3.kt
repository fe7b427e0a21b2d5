/*
 * flatMap step for verifyEmailCodeFromChangEmail that ignores the Message and returns
 * userRepository.getLibrarySummary(), so a passed check triggers a User reload.
 */
package app.framework.common.ui.settings.email.changeemail

import app.model.Message
import app.model.User
import io.reactivex.SingleSource

internal class VerifyEmailCodeFromChangEmailDisposable3(private val model: ChangeEmailViewModel) :
    Function1<Message, SingleSource<out User>> {
    override fun invoke(message: Message): SingleSource<out User> = model.userRepository.getLibrarySummary()
}
