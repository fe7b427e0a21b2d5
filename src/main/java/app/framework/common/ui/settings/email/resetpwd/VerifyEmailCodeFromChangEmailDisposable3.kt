package app.framework.common.ui.settings.email.resetpwd

import app.model.Message
import app.model.User

import yc.w_2

/**
 * Ignores the incoming Message and always returns getLibrarySummary().
 */
internal class VerifyEmailCodeFromChangEmailDisposable3(private val model: ResetPwdViewModel) : (Message) -> w_2<out User> {
    override fun invoke(p1: Message): w_2<out User> {
        return model.repository.getLibrarySummary()
    }
}
