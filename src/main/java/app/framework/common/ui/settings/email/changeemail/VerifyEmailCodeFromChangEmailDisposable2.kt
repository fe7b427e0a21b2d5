package app.framework.common.ui.settings.email.changeemail

import com.facebook.internal.f_2
import app.model.Message

/**
 * Turns any error into a Message of code and desc on errorSubject.
 */
internal class VerifyEmailCodeFromChangEmailDisposable2(private val model: ChangeEmailViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable): Unit =
        model.errorSubject.onNext(Message(f_2.x(error).code, f_2.x(error).desc))
}
