/*
 * Turns each Flowable item into a points refresh: FlowableRefreshPointsMapper, built over the
 * CoreStore, maps each item to a Single, and ObservableRefreshBalanceFunction adapts that mapper
 * for flatMapSingle.
 */
package com.elritix.data.transform;

import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.CoreStore;

import org.reactivestreams.Publisher;

import io.reactivex.FlowableTransformer;

public final class RefreshPointsTransform implements FlowableTransformer {
    public final CoreStore $store;

    public RefreshPointsTransform(CoreStore coreStore) {
        this.$store = coreStore;
    }

    @Override
    public final Publisher apply(Flowable dataStream) {
        CoreStore coreStore = this.$store;
        Intrinsics.checkNotNullParameter(coreStore, "$store");
        Intrinsics.checkNotNullParameter(dataStream, "upstream");
        FlowableRefreshPointsMapper apiTransform$flowableRefreshPoints$1$1 = new FlowableRefreshPointsMapper(coreStore);
        // Each item's Single is subscribed as the item arrives and the results are merged, so
        // emission order can differ from upstream order; one failing Single terminates the whole
        // Flowable.
        return dataStream.flatMapSingle(new ObservableRefreshBalanceFunction(apiTransform$flowableRefreshPoints$1$1));
    }
}
