package app.framework.common.ui.login.email

import com.facebook.internal.UserMapper
import app.model.Message

/**
 * Turns any failure into a Message with the parsed code and desc, emitted on actions.
 */
class EmailCodeLoginError(
    private val viewModel: EmailLoginViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.actions.onNext(
            Message(
                UserMapper.parseError(error).code,
                UserMapper.parseError(error).desc
            )
        )
    }
}
