/*
 * Forwards a possibly null account list to the view model's bindAccountList and sends an empty
 * list in place of null.
 */
package app.framework.common.ui.settings.account

import app.model.AccountList

class BindAccountListConsumer(private val viewModel: AccountSettingViewModel) : (List<AccountList>?) -> Unit {
    override fun invoke(it: List<AccountList>?) {
        viewModel.bindAccountList.onNext(it.orEmpty())
    }
}
