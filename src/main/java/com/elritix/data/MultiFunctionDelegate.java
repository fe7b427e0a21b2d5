package com.elritix.data;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class MultiFunctionDelegate implements Consumer, Function, Predicate {
    public final int kind;
    public final Function1 function;

    public MultiFunctionDelegate(Function1 function, int kind) {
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
            case 1:
                this.function.invoke(value);
                return;
            default: {
                Function1 function = this.function;
                function.invoke(value);
                return;
            }
        }
    }

    @Override // Function
    public final Object apply(Object value) {
        Function1 function = this.function;
        return function.invoke(value);
    }

    @Override // Predicate
    public final boolean test(Object value) {
        Function1 function = this.function;
        // function must return a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        return (Boolean) function.invoke(value);
    }
}
