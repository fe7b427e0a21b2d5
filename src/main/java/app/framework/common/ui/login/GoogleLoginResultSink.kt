/*
 * Forwards each Google login Resource, mapped success or error, unchanged to the view model's
 * loginResult.
 */
package app.framework.common.ui.login

import resource.Resource

internal class GoogleLoginResultSink(private val viewModel: SocialLoginViewModel) : (Resource<Pair<Boolean, String>>) -> Unit {
    override fun invoke(result: Resource<Pair<Boolean, String>>) {
        viewModel.loginResult.onNext(result)
    }
}
