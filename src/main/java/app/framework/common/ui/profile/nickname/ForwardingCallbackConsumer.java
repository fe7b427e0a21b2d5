/*
 * Wraps a Kotlin Function1 as an RxJava Consumer; accept hands every received value to the
 * function and drops whatever it returns.
 */
package app.framework.common.ui.profile.nickname;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ForwardingCallbackConsumer implements Consumer {

    public final Function1 callback;

    public ForwardingCallbackConsumer(Function1 function1) {

        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        int initialState = NickNameFragment.initialState;
        // Throws here if the wrapped function is null, so wrong wiring fails on the first emitted
        // value.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
