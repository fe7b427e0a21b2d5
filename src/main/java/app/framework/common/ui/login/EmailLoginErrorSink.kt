/*
 * Turns a failed email login into a Message from the throwable's resolved code and description,
 * and pushes it to loginError.
 */
package app.framework.common.ui.login

import com.elritix.common.transform.ExceptionTransform

import app.model.Message

private class EmailLoginErrorSink(private val viewModel: SocialLoginViewModel) : (Throwable) -> Unit {
    override fun invoke(result: Throwable) {
        viewModel.loginError.onNext(Message(ExceptionTransform.resolve(result).code, ExceptionTransform.resolve(result).desc))
    }
}
