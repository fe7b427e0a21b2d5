package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource as w_2

/** Refreshes the stored VIP info, then emits the incoming value; on error the value is emitted as is. */
class FlowableRefreshPointsMapper(private val store: CoreStore) : (Any) -> w_2<Any> {
    /**
     * The mapped result and the `p` lambda both yield o, so callers never see the fetched VIP
     * model.
     */
    override fun invoke(o: Any): w_2<Any> {
        return store.remoteProvider.getUserVipOwner()
            .doOnSuccess { FlowableRefreshPointsConsumer(store)(it) }
            .map { FlowableRefreshPointsValue(o)(it) }
            .onErrorReturn { o }
    }
}
