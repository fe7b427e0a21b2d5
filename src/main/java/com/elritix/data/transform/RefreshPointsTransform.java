package com.elritix.data.transform;

import io.reactivex.Flowable;
import com.airbnb.epoxy.l0_2;
import com.elritix.data.CoreStore;

import reactivestreams.Publisher;

import io.reactivex.FlowableTransformer;

/**
 * Each upstream item starts a points refresh through the store. flatMapSingle can run several at
 * once and emits results in completion order, not upstream order.
 */
public final class RefreshPointsTransform implements FlowableTransformer {
    public final CoreStore $store;

    public RefreshPointsTransform(CoreStore coreStore) {
        this.$store = coreStore;
    }

    @Override
    public final Publisher transform(Flowable dataStream) {
        CoreStore coreStore = this.$store;
        l0_2.j(coreStore, "$store");
        l0_2.j(dataStream, "upstream");
        ApiTransform$flowableRefreshPoints$1$1 apiTransform$flowableRefreshPoints$1$1 = new ApiTransform$flowableRefreshPoints$1$1(coreStore);
        return dataStream.flatMapSingle(new ObservableRefreshBalanceFunction(apiTransform$flowableRefreshPoints$1$1));
    }
}
