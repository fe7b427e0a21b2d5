/*
 * Lets an action through only while the store status from RepositoryProvider is above zero,
 * whatever the action value.
 */
package app.framework.common.ui.wallet

import app.framework.common.injection.RepositoryProvider

internal class BalanceActionFilter(private val viewModel: WalletViewModel) : (Int) -> Boolean {
    override fun invoke(action: Int): Boolean {
        return RepositoryProvider.getStoreStatus() > 0
    }
}
