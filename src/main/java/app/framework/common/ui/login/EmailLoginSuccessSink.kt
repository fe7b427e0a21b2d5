/*
 * Relays each email login flag into the view model's emailLoginResult.
 */
package app.framework.common.ui.login

private class EmailLoginSuccessSink(private val viewModel: SocialLoginViewModel) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = viewModel.emailLoginResult.onNext(result)
}
