/*
 * Consumer that wraps a one-argument function l_2, where the kind fixed at construction decides
 * how each accepted value reaches that function.
 */
package com.elritix.data;

import cd.g_2;

import pd.l_2;

public final class ActOperationConsumer implements g_2 {
    public final int kind;
    public final l_2 function;

    public ActOperationConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.g_2
    public final void accept(Object value) {
        // Kind 0 routes the function and value through
        // BenefitsDataRepository$requestActOperation$1.accept; any other kind, negative ones
        // included, calls the function directly and ignores its result.
        switch (kind) {
            case 0:
                BenefitsDataRepository$requestActOperation$1.accept(this.function, value);
                return;
            default: {
                l_2 function = this.function;
                function.invoke(value);
                return;
            }
        }
    }
}
