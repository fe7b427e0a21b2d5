package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each accepted value goes to the wrapped function and its result is dropped. The kind field
 * chooses between two branches that act identically.
 */
public final class AltFunctionConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public AltFunctionConsumer(kotlin.jvm.functions.Function1 function, int kind) {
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
