/*
 * Error callback for verifyEmailCodeFromChangEmail: resolves the Throwable through
 * ExceptionTransform and sends its code and desc as a Message to errorSubject.
 */
package app.framework.common.ui.settings.email.changeemail

import com.elritix.common.transform.ExceptionTransform

import app.model.Message

internal class VerifyEmailCodeFromChangEmailDisposable2(private val model: ChangeEmailViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable): Unit =
        model.errorSubject.onNext(Message(ExceptionTransform.resolve(error).code, ExceptionTransform.resolve(error).desc))
}
