package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import group.deny.app.reader.BookPageView2;

/**
 * target must be a OneArgFunction whose result is a ValueSource; otherwise apply throws
 * ClassCastException.
 */
public final class WrappedFunction implements io.reactivex.functions.Function {

    public final Object target;

    public WrappedFunction(Object target) {
        this.target = target;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.target;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (io.reactivex.SingleSource) tmp0.invoke(obj);
    }
}
