package com.elritix.data.transform;

import io.reactivex.Flowable;
import com.airbnb.epoxy.l0_2;
import com.elritix.data.CoreStore;

import reactivestreams.Publisher;

import io.reactivex.FlowableTransformer;

/**
 * Each upstream item starts a balance refresh. Kind 1 makes the function simply invoke it, and
 * results are merged in completion order.
 */
public final class RefreshBalanceTransform implements FlowableTransformer {
    public final CoreStore $coreStore;

    public RefreshBalanceTransform(CoreStore coreStore) {
        this.$coreStore = coreStore;
    }

    @Override
    public final Publisher transform(Flowable dataStream) {
        CoreStore coreStore = this.$coreStore;
        l0_2.j(coreStore, "$coreStore");
        l0_2.j(dataStream, "upstream");
        ApiTransform$flowableRefreshBalance$1$1 apiTransform$flowableRefreshBalance$1$1 = new ApiTransform$flowableRefreshBalance$1$1(coreStore);
        return dataStream.flatMapSingle(new SingleSwitchingFunction(apiTransform$flowableRefreshBalance$1$1, 1));
    }
}
