/*
 * Success callback for verifyEmailCodeFromChangEmail that passes the returned Message on to
 * verifyCodeSubject.
 */
package app.framework.common.ui.settings.email.changeemail

import app.model.Message

internal class VerifyEmailCodeFromChangEmailDisposable1(private val model: ChangeEmailViewModel) :
    Function1<Message, Unit> {
    override fun invoke(message: Message): Unit = model.verifyCodeSubject.onNext(message)
}
