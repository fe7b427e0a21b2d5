/*
 * An Rx Function whose behaviour depends on kind: 0 returns the Function1's result unchanged, and
 * any other value null-checks the function and casts its result to SingleSource, so a non-Single
 * result throws ClassCastException.
 */
package com.elritix.data.transform;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSwitchingFunction implements Function {
    /**
     * Fixed at construction; kind 1, which the balance transform uses, takes the default branch.
     */
    public final int kind;
    public final Function1 target;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.target.invoke(obj);
            default:
                Function1 function1 = this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(obj);
        }
    }

    public SingleSwitchingFunction(Function1 function1, int kind) {
        this.kind = kind;
        this.target = function1;
    }
}
