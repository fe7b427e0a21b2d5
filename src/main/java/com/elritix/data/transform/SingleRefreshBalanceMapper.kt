package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource as w_2

/** Refreshes the stored balance, then emits the incoming value; on error the value is emitted as is. */
class SingleRefreshBalanceMapper(private val coreStore: CoreStore) : (Any) -> w_2<Any> {
    /**
     * The mapped result and the `p` lambda both yield o, so callers never see the fetched balance
     * itself.
     */
    override fun invoke(o: Any): w_2<Any> {
        return coreStore.remoteProvider.getBalance()
            .doOnSuccess { SingleRefreshBalanceConsumer(coreStore)(it) }
            .map { SingleRefreshBalanceValue(o)(it) }
            .onErrorReturn { o }
    }
}
