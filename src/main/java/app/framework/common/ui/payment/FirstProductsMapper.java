package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

import io.reactivex.ObservableSource;

/**
 * There are three paths: kind 0 returns the function's result as it is, kind 1 casts it to
 * ObservableSource, and every other kind casts it to Resource. A result of the wrong type throws
 * ClassCastException.
 */
public final class FirstProductsMapper implements io.reactivex.functions.Function {

    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public FirstProductsMapper(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return this.function.invoke(p0);
            case 1:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (ObservableSource) function.invoke(p0);
                }
            default:
                {
                    kotlin.jvm.functions.Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (Resource) function.invoke(p0);
                }
        }
    }
}
