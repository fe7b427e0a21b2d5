package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each value to the wrapped function and discards its return value. Kind only picks a switch
 * branch, and both branches behave the same.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public FunctionConsumer(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }
}
