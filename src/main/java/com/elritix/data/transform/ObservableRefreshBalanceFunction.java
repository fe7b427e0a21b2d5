package com.elritix.data.transform;

import com.airbnb.epoxy.l0_2;

import kotlinfunctions.Function1;

import io.reactivex.SingleSource;
import rxfunctions.Function;
import rxfunctions.ValueConsumer;

/**
 * apply maps each item to the SingleSource returned by the function. accept hands the same
 * function and value to consumeBalance.
 */
public final class ObservableRefreshBalanceFunction implements ValueConsumer, Function {
    public final Function1 function;

    public ObservableRefreshBalanceFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        l0_2.j(function1, "$tmp0");
        // The function must return a SingleSource, or the cast throws.
        return (SingleSource) function1.invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        ApiTransform$observableRefreshBalance$1$1.consumeBalance(this.function, obj);
    }
}
