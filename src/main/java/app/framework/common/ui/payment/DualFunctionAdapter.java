package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

/**
 * Kind 0 routes accept and apply through the named helper methods. Any other kind calls the
 * function directly, and apply casts its result to Resource, so another result type throws
 * ClassCastException.
 */
public final class DualFunctionAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public DualFunctionAdapter(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                return this.function.invoke(obj);
            default:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (Resource) function.invoke(obj);
                }
        }
    }
}
