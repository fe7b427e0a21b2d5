package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

/**
 * With kind 0 the function's result is returned as it is. Otherwise it is cast to Resource and
 * fails with ClassCastException if it is anything else.
 */
public final class OrderResultMapper implements io.reactivex.functions.Function {

    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public OrderResultMapper(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return this.function.invoke(p0);
            default:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (Resource) function.invoke(p0);
                }
        }
    }
}
