package app.framework.common.ui.login

import app.model.Message
import com.facebook.internal.f_2

/**
 * Reports every failure on loginError as a Message of code and desc.
 */
private class EmailLoginErrorSink(private val viewModel: SocialLoginViewModel) : (Throwable) -> Unit {
    override fun invoke(result: Throwable) {
        viewModel.loginError.onNext(Message(f_2.x(result).code, f_2.x(result).desc))
    }
}
