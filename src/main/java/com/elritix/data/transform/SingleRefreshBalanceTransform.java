/*
 * Refreshes the balance for a single value: the upstream result goes to a
 * SingleRefreshBalanceMapper over the CoreStore, and the Single that mapper returns replaces the
 * original.
 */
package com.elritix.data.transform;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.CoreStore;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleRefreshBalanceTransform<T> implements SingleTransformer<T, T> {
    public final CoreStore $coreStore;

    public SingleRefreshBalanceTransform(CoreStore coreStore) {
        this.$coreStore = coreStore;
    }

    @Override
    public final SingleSource<T> apply(Single<T> single) {
        CoreStore coreStore = this.$coreStore;
        Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
        Intrinsics.checkNotNullParameter(single, "upstream");
        SingleRefreshBalanceMapper apiTransform$singleRefreshBalance$1$1 = new SingleRefreshBalanceMapper(coreStore);
        // Kind 1 makes SwitchingFunction invoke the mapper rather than wrap it; the cast back to
        // SingleSource<T> is unchecked, so the mapper must emit the same type T.
        return (SingleSource<T>) (SingleSource) single.flatMap(new SwitchingFunction(apiTransform$singleRefreshBalance$1$1, 1));
    }
}
