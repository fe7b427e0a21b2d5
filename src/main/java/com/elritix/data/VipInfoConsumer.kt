/*
 * Sets coreStore.loggedIn to true only when the VIP data is auto-renewing and its skuId is not
 * blank.
 */
package com.elritix.data

import app.model.UserVipOwner

internal class VipInfoConsumer(private val coreStore: CoreStore) : (UserVipOwner) -> Unit {
    override fun invoke(data: UserVipOwner) {
        coreStore.loggedIn = data.autoRenewing && data.skuId.isNotBlank()
    }
}
