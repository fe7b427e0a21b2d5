package group.deny.ad.admob;

import androidx.lifecycle.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements z_2 {

    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {
        Function1 function = this.callback;
        AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
