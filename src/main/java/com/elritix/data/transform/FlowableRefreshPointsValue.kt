/*
 * Drops the fetched VIP owner model and returns the stored value, so FlowableRefreshPointsMapper
 * re-emits its input.
 */
package com.elritix.data.transform

import com.elritix.data.network.model.UserVipOwnerModel

class FlowableRefreshPointsValue(private val value: Any) : (UserVipOwnerModel) -> Any {
    override fun invoke(it: UserVipOwnerModel): Any {
        return value
    }
}
