/*
 * Adapts a one-argument function to the consumer interface g_2 by invoking it on each value and
 * discarding the return; kind is unused here.
 */
package com.elritix.data;

import cd.g_2;

import pd.l_2;

public final class FunctionConsumerAdapter implements g_2 {
    public final int kind;
    public final l_2 function;

    public FunctionConsumerAdapter(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.g_2
    public final void accept(Object value) {
        l_2 function = this.function;
        function.invoke(value);
    }
}
