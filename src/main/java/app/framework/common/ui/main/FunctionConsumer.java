package app.framework.common.ui.main;

import cd.g_2;


import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements g_2 {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function1, int i4) {
        this.kind = i4;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the value to the order-completion handler; every other kind calls
                // the function directly.
                RestoreBillViewModel$completeOrderAction$disposable$2.accept(this.function, obj);
                return;
            default:
                Function1 function1 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
