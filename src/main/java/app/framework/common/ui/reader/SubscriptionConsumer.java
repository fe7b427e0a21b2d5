/*
 * Adapts a single-argument callback to RxJava's Consumer so a stream can deliver values to it. The
 * kind is fixed at construction. Every branch invokes the callback once with the received value.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;


public final class SubscriptionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void accept(Object obj) {
        switch(kind) {
            // Unlike the other kinds, this branch calls the callback without checking it for null
            // first, so a null callback fails at the invoke itself.
            case 0:
                callback.invoke(obj);
                return;
            case 1: {
                kotlin.jvm.functions.Function1 function1 = callback;
                int companion = BatchSubscribeFragment.DEFAULT_INDEX;
                // Here the callback is checked with Kotlin's null-parameter check before it is
                // called, so a null callback is reported under the "$tmp0" name.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 2: {
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 3:
                kotlin.jvm.functions.Function1 function13 = callback;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 4:
                kotlin.jvm.functions.Function1 function14 = callback;
                ReaderFragment.Companion companion3 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            // Kinds 5 and up, and any negative value, use this branch and check the callback for
            // null before invoking it.
            default:
                kotlin.jvm.functions.Function1 function1 = callback;
                ReaderFragment.Companion companion4 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
        }
    }

    public SubscriptionConsumer(kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        callback = function1;
    }
}
