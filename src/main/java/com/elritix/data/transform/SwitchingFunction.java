package com.elritix.data.transform;

import com.airbnb.epoxy.l0_2;

import kotlinfunctions.Function1;

import io.reactivex.SingleSource;
import rxfunctions.Function;

/**
 * Kind 0 treats the input as a Throwable and hands it, with target, to fallbackOnError. Every
 * other kind needs target to be a Function1 returning a SingleSource.
 */
public final class SwitchingFunction implements Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ApiTransform$observableRefreshBalance$1$1.fallbackOnError(this.target, (Throwable) obj);
            default:
                // A non-Function1 target throws ClassCastException here.
                Function1 function1 = (Function1) this.target;
                l0_2.j(function1, "$tmp0");
                return (SingleSource) function1.invoke(obj);
        }
    }

    public SwitchingFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
