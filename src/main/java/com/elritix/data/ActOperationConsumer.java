package com.elritix.data;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActOperationConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ActOperationConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // Consumer
    public final void accept(Object value) {
        // Every kind calls function with the value.
        switch (kind) {
            case 0:
                this.function.invoke(value);
                return;
            default: {
                Function1 function = this.function;
                function.invoke(value);
                return;
            }
        }
    }
}
