/*
 * Run by FlowableRefreshPointsMapper after a successful VIP owner fetch; hands the whole model to
 * updateVipInfo.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.UserVipOwnerModel

class FlowableRefreshPointsConsumer(private val store: CoreStore) : (UserVipOwnerModel) -> Unit {
    override fun invoke(model: UserVipOwnerModel) {
        store.localProvider.updateVipInfo(model)
    }
}
