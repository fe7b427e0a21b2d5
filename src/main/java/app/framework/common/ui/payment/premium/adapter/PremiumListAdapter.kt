/*
 * Shows PremiumDetail rows in two layouts: getViewType gives type 2 to items with a non-empty desc
 * and type 1 otherwise, and each type is drawn by the registered provider that handles it.
 */
package app.framework.common.ui.payment.premium.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import app.model.PremiumDetail
import app.premium.adapter.PremiumBookProvider
import app.premium.adapter.PremiumVoucherProvider

class PremiumListAdapter : MultipleItemRvAdapter<PremiumDetail, BaseViewHolder>(emptyList()) {

    init {
        finishInitialize()
    }

    override fun getViewType(t: PremiumDetail): Int {
        return if (t.desc.isNotEmpty()) 2 else 1
    }

    override fun registerItemProvider() {
        mProviderDelegate.run {
            registerProvider(PremiumVoucherProvider())
            registerProvider(PremiumBookProvider())
        }
    }
}
