package com.elritix.data.preference;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one function so it can act both as a mapping step (apply) and as a success listener
 * (onSuccess); both paths invoke the same function with the incoming value.
 */
public final class FunctionConsumerAdapter implements Function, OnSuccessListener {
    public final Function1 function;

    public FunctionConsumerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(p0);
    }

    @Override
    public final void onSuccess(Object p0) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
