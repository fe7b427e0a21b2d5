package com.elritix.data;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class MultiDelegate implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public MultiDelegate(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * accept and apply run the same function; accept drops its result while apply returns it.
     */
    @Override // Consumer
    public void accept(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }

    @Override // Function
    public Object apply(Object value) {
        Function1 function = this.function;
        return function.invoke(value);
    }
}
