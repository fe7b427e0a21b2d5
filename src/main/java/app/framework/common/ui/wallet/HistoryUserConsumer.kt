/*
 * Pushes each received list of users into the view model's history user subject.
 */
package app.framework.common.ui.wallet

import app.model.User

internal class HistoryUserConsumer(private val viewModel: WalletViewModel) : (List<User>) -> Unit {
    override fun invoke(users: List<User>) {
        viewModel.historyUserSubject.onNext(users)
    }
}
