/*
 * Turns a Throwable into a Message and pushes it onto the view model's actions stream, taking the
 * code and description from ExceptionTransform.resolve.
 */
package app.framework.common.ui.login.email

import com.elritix.common.transform.ExceptionTransform
import app.model.Message

class EmailCodeLoginError(
    private val viewModel: EmailLoginViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.actions.onNext(
            Message(
                ExceptionTransform.resolve(error).code,
                ExceptionTransform.resolve(error).desc
            )
        )
    }
}
