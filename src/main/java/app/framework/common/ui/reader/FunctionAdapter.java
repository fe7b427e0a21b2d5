package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;


/**
 * Serves two shapes. source must be a OneArgFunction when used as a ValueMapper and a
 * ThreeArgFunction when used as a TripleMapper; otherwise the cast throws ClassCastException.
 */
public final class FunctionAdapter implements io.reactivex.functions.Function3, io.reactivex.functions.Function {
    public final kotlin.Function source;

    public FunctionAdapter(kotlin.Function source) {
        this.source = source;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.source;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (io.reactivex.CompletableSource) function1.invoke(obj);
    }

    @Override // functions.TripleMapper
    public final Object apply(Object obj, Object obj2, Object obj3) {
        kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) this.source;
        Intrinsics.checkNotNullParameter(function3, "$tmp0");
        return (Object) function3.invoke(obj, obj2, obj3);
    }
}
