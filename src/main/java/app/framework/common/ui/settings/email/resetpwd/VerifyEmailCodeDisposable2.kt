package app.framework.common.ui.settings.email.resetpwd

import app.model.Message

import com.facebook.internal.f_2

/**
 * Turns any failure into a code/desc Message on errorSubject.
 */
internal class VerifyEmailCodeDisposable2(private val model: ResetPwdViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val code = f_2.x(it).code
        val desc = f_2.x(it).desc
        model.errorSubject.onNext(Message(code, desc))
    }
}
