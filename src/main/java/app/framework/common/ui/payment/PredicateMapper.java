package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

/**
 * One function serves as both mapper and predicate. It must return a Resource for apply and a
 * non-null Boolean for test, or the cast or the unboxing throws.
 */
public final class PredicateMapper implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {

    public final kotlin.jvm.functions.Function1 function;

    public PredicateMapper(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Resource) function.invoke(obj);
    }

    @Override
    public boolean test(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(obj);
    }
}
