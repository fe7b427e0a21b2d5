/*
 * An Rx Function with two modes chosen by kind: 0 ignores the input and emits target as a Single,
 * while any other kind treats target as a Function1 and returns its SingleSource result.
 */
package com.elritix.data.transform;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SwitchingFunction implements Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Single.just rejects null, so kind 0 needs a non-null target.
                return io.reactivex.Single.just(this.target);
            default:
                // A target that is not a Function1 throws ClassCastException here.
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(obj);
        }
    }

    public SwitchingFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
