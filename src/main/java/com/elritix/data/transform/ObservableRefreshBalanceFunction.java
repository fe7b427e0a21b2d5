/*
 * Wraps a Kotlin Function1 in two ways: as an Rx Function whose result must be a SingleSource, for
 * flatMapSingle, and as an Rx Consumer that invokes the function and drops its result.
 */
package com.elritix.data.transform;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

public final class ObservableRefreshBalanceFunction implements Consumer, Function {
    public final Function1 function;

    public ObservableRefreshBalanceFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        // Unlike apply, this has no explicit null check, so a null function fails here with
        // NullPointerException.
        this.function.invoke(obj);
    }
}
