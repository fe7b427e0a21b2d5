/*
 * Mapping function that returns whatever the wrapped function yields for each input; the kind
 * field is stored but not read in this class.
 */
package com.elritix.data;

import cd.i_2;

import pd.l_2;

public final class MapperFunction implements i_2 {
    public final int kind;
    public final l_2 function;

    public MapperFunction(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.i_2
    public final Object apply(Object value) {
        l_2 function = this.function;
        return function.invoke(value);
    }
}
