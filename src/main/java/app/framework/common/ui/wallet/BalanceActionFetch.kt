/*
 * Turns any action into a user-info request on the repository, dropping emitted items and
 * completing normally instead of erroring.
 */
package app.framework.common.ui.wallet

import io.reactivex.Completable

internal class BalanceActionFetch(private val viewModel: WalletViewModel) : (Int) -> Completable {
    override fun invoke(action: Int): Completable {
        return (viewModel.repository as com.elritix.data.UserDataRepository).requestUserInfo().ignoreElements().onErrorComplete()
    }
}
