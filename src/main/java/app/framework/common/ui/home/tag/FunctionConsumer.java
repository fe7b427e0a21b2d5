package app.framework.common.ui.home.tag;

import com.airbnb.epoxy.l0_2;

import consumers.ValueConsumer;

import functions.Function1;

/**
 * Adapts a Function1 to ValueConsumer: each accepted value is passed to the function and its
 * result is dropped.
 */
public final class FunctionConsumer implements ValueConsumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // consumers.ValueConsumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        l0_2.j(function1, "$tmp0");
        function1.invoke(obj);
    }
}
