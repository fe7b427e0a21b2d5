package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

/**
 * Kind 0 returns the function's result as it is. Any other kind casts it to SingleSource, so a
 * different result type throws ClassCastException.
 */
public final class CompleteOrderMapper implements io.reactivex.functions.Function {

    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public CompleteOrderMapper(kotlin.jvm.functions.Function1 function, int kind) {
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
                    return (SingleSource) function.invoke(p0);
                }
        }
    }
}
