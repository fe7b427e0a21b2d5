/*
 * Adapts one Kotlin Function1 to two callback shapes: as an Rx Function its result is cast to
 * PreferenceValue, and as a SuccessListener its result is discarded.
 */
package com.elritix.data.preference;

import com.airbnb.epoxy.l0_2;

import kotlinfunctions.Function1;

import listeners.SuccessListener;

import model.PreferenceValue;

import rxfunctions.Function;

public final class FunctionConsumerAdapter implements Function, SuccessListener {
    public final Function1 function;

    public FunctionConsumerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        Function1 function = this.function;
        l0_2.j(function, "$tmp0");
        // A result of any other type fails here with ClassCastException.
        return (PreferenceValue) function.invoke(p0);
    }

    @Override
    public final void onSuccess(Object p0) {
        Function1 function = this.function;
        l0_2.j(function, "$tmp0");
        function.invoke(p0);
    }
}
