package com.elritix.data;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ProxyConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ProxyConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Hands each value to function; the return value is ignored, so function runs only for its
     * effect.
     */
    @Override // Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
