/*
 * Wraps one function as both a consumer and a mapper: accept invokes it and discards the result,
 * apply invokes it and returns the result. Kind is not read.
 */
package com.elritix.data;

import cd.g_2;
import cd.i_2;

import pd.l_2;

public final class MultiDelegate implements i_2, g_2 {
    public final int kind;
    public final l_2 function;

    public MultiDelegate(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.g_2
    public void accept(Object value) {
        l_2 function = this.function;
        function.invoke(value);
    }

    @Override // cd.i_2
    public Object apply(Object value) {
        l_2 function = this.function;
        return function.invoke(value);
    }
}
