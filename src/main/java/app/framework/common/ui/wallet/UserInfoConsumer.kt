/*
 * Forwards each received user into the view model's user info subject.
 */
package app.framework.common.ui.wallet

import app.model.User

internal class UserInfoConsumer(private val viewModel: WalletViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        viewModel.userInfoSubject.onNext(user)
    }
}
