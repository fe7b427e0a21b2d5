/*
 * Wraps a function as a g_2 consumer whose kind picks the path by which each accepted value
 * reaches that function.
 */
package app.framework.common.ui.reader.end;

import cd.g_2;

import pd.l_2;

public final class EndFallbackConsumer implements g_2 {
    public final int kind;
    public final l_2 function;

    public EndFallbackConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            default: {
                function.invoke(value);
                return;
            }
            case 1: {
                function.invoke(value);
                return;
            }
            // Kind 0 goes through accept$lambda$1 of EndViewModel's fetchEndPageBook consumer,
            // which gets both the function and the value; every other kind calls the function
            // directly.
            case 0: 
        }
        EndViewModel$fetchEndPageBook$disposable$1.accept$lambda$1(function, value);
    }
}
