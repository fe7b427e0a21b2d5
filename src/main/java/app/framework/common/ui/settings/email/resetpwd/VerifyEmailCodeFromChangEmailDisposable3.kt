/*
 * After the new email is set, returns getLibrarySummary without using the Message, and the chain
 * drops the resulting User.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.model.Message
import app.model.User

import io.reactivex.SingleSource

internal class VerifyEmailCodeFromChangEmailDisposable3(private val model: ResetPwdViewModel) : (Message) -> SingleSource<out User> {
    override fun invoke(p1: Message): SingleSource<out User> {
        return model.repository.getLibrarySummary()
    }
}
