package com.elritix.data;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class DelegateConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public DelegateConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Each value reaches function once, on the calling thread, and the result is dropped.
     */
    @Override // Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
