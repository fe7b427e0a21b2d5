/*
 * Consumer that passes each accepted value to the wrapped function and drops its result; kind is
 * stored but not read here.
 */
package com.elritix.data;

import cd.g_2;

import pd.l_2;

public final class DelegateConsumer implements g_2 {
    public final int kind;
    public final l_2 function;

    public DelegateConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.g_2
    public final void accept(Object value) {
        l_2 function = this.function;
        function.invoke(value);
    }
}
