package com.elritix.data;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class MapperFunction implements Function {
    public final int kind;
    public final Function1 function;

    public MapperFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * The mapped value is exactly what function returns for the input; nothing is kept between
     * calls.
     */
    @Override // Function
    public final Object apply(Object value) {
        Function1 function = this.function;
        return function.invoke(value);
    }
}
