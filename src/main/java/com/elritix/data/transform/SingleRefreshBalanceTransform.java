package com.elritix.data.transform;

import com.airbnb.epoxy.l0_2;
import com.elritix.data.CoreStore;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * The refresh runs once, after upstream succeeds. An upstream error skips it and passes straight
 * through.
 */
public final class SingleRefreshBalanceTransform implements SingleTransformer {
    public final CoreStore $coreStore;

    public SingleRefreshBalanceTransform(CoreStore coreStore) {
        this.$coreStore = coreStore;
    }

    @Override
    public final SingleSource transform(Single single) {
        CoreStore coreStore = this.$coreStore;
        l0_2.j(coreStore, "$coreStore");
        l0_2.j(single, "upstream");
        ApiTransform$singleRefreshBalance$1$1 apiTransform$singleRefreshBalance$1$1 = new ApiTransform$singleRefreshBalance$1$1(coreStore);
        return single.flatMap(new SwitchingFunction(apiTransform$singleRefreshBalance$1$1, 1));
    }
}
