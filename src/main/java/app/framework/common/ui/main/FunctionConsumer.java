/*
 * Forwards each value given to accept according to kind. Kind 0 passes the stored function and the
 * value to RestoreBillViewModel$completeOrderAction$disposable$2.accept; any other kind passes the
 * function to l0_2.j with "$tmp0" and then invokes it with the value.
 */
package app.framework.common.ui.main;

import cd.g_2;

import com.airbnb.epoxy.l0_2;

import pd.l_2;

public final class FunctionConsumer implements g_2 {
    public final int kind;
    public final l_2 function;

    public FunctionConsumer(l_2 function1, int i4) {
        this.kind = i4;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RestoreBillViewModel$completeOrderAction$disposable$2.accept(this.function, obj);
                return;
            default:
                l_2 function1 = this.function;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
