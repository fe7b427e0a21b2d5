/*
 * Turns a failure of the set-email request into a Message on errorSubject, using
 * ExceptionTransform's code and description.
 */
package app.framework.common.ui.settings.email.resetpwd

import com.elritix.common.transform.ExceptionTransform

import app.model.Message


internal class VerifyEmailCodeFromChangEmailDisposable2(private val model: ResetPwdViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val code = ExceptionTransform.resolve(it).code
        val desc = ExceptionTransform.resolve(it).desc
        model.errorSubject.onNext(Message(code, desc))
    }
}
