package com.elritix.data;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Passes each value to function unchanged and drops whatever function returns.
     */
    @Override // Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
