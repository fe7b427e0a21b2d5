/*
 * Wraps a function object as a ValueMapper whose apply invokes it and casts the result to
 * ValueSource. target must be a OneArgFunction, or apply throws ClassCastException. The class also
 * implements BookPageView2.PageCallback.
 */
package app.framework.common.ui.reader;

import com.airbnb.epoxy.l0_2;

import functions.ValueMapper;
import group.deny.app.reader.BookPageView2;
import lambdas.OneArgFunction;
import reactive.ValueSource;

public final class WrappedFunction implements ValueMapper, BookPageView2.PageCallback {

    public final Object target;

    public WrappedFunction(Object target) {
        this.target = target;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        OneArgFunction tmp0 = (OneArgFunction) this.target;
        l0_2.j(tmp0, "$tmp0");
        return (ValueSource) tmp0.invoke(obj);
    }
}
