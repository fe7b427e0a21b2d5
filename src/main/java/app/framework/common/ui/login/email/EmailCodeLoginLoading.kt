/*
 * Forwards each loading flag it receives to the view model's loading stream.
 */
package app.framework.common.ui.login.email

class EmailCodeLoginLoading(
    private val viewModel: EmailLoginViewModel
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        viewModel.loading.onNext(isLoading)
    }
}
