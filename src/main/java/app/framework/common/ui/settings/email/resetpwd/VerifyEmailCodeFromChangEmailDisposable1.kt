/*
 * Passes the Message from setting the new email to verifyCodeSubject, which the code check also
 * uses.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.model.Message

internal class VerifyEmailCodeFromChangEmailDisposable1(private val model: ResetPwdViewModel) : (Message) -> Unit {
    override fun invoke(p1: Message) {
        model.verifyCodeSubject.onNext(p1)
    }
}
