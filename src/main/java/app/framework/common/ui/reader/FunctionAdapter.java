/*
 * Wraps one function object so it can serve as either a one-argument ValueMapper or a
 * three-argument TripleMapper. The apply overload that is called decides the cast: source must be
 * a OneArgFunction for the first and a ThreeArgFunction for the second, or ClassCastException is
 * thrown.
 */
package app.framework.common.ui.reader;

import com.airbnb.epoxy.l0_2;

import functions.TripleMapper;
import functions.ValueMapper;
import lambdas.OneArgFunction;
import lambdas.ThreeArgFunction;
import models.CombinedResult;
import reactive.CompletionSource;

public final class FunctionAdapter implements TripleMapper, ValueMapper {
    public final kotlin.a_2 source;

    public FunctionAdapter(kotlin.a_2 source) {
        this.source = source;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        OneArgFunction function1 = (OneArgFunction) this.source;
        l0_2.j(function1, "$tmp0");
        // The cast to CompletionSource makes a function returning another type fail here rather
        // than further downstream.
        return (CompletionSource) function1.invoke(obj);
    }

    @Override // functions.TripleMapper
    public final Object apply(Object obj, Object obj2, Object obj3) {
        ThreeArgFunction function3 = (ThreeArgFunction) this.source;
        l0_2.j(function3, "$tmp0");
        // The same rule applies on the three-argument path, with the result cast to
        // CombinedResult.
        return (CombinedResult) function3.invoke(obj, obj2, obj3);
    }
}
