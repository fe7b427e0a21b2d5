/*
 * Turns each item of a Flowable into a balance refresh. Every item goes through a
 * FlowableRefreshBalanceMapper built over the shared CoreStore, and the Single it yields is merged
 * back into the output stream.
 */
package com.elritix.data.transform;

import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.CoreStore;

import org.reactivestreams.Publisher;

import io.reactivex.FlowableTransformer;

public final class RefreshBalanceTransform implements FlowableTransformer {
    public final CoreStore $coreStore;

    public RefreshBalanceTransform(CoreStore coreStore) {
        this.$coreStore = coreStore;
    }

    @Override
    public final Publisher apply(Flowable dataStream) {
        CoreStore coreStore = this.$coreStore;
        Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
        Intrinsics.checkNotNullParameter(dataStream, "upstream");
        FlowableRefreshBalanceMapper apiTransform$flowableRefreshBalance$1$1 = new FlowableRefreshBalanceMapper(coreStore);
        // Kind 1 picks the branch that casts the mapper's result to SingleSource; flatMapSingle
        // can emit results out of upstream order, and an error from any inner Single ends the
        // stream.
        return dataStream.flatMapSingle(new SingleSwitchingFunction(apiTransform$flowableRefreshBalance$1$1, 1));
    }
}
