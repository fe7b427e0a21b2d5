/*
 * Maps values in a reactive chain through cd.i_2.apply, with kind choosing how. Kind 0 delegates
 * to PaymentViewModel$completeOrderAction$disposable$1.toSource with the stored callback; every
 * other kind invokes the callback itself.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

import yc.w_2;

public final class CompleteOrderMapper implements cd.i_2 {

    public final int kind;

    public final pd.l_2 function;

    public CompleteOrderMapper(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return PaymentViewModel$completeOrderAction$disposable$1.toSource(this.function, p0);
            default:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    // The cast means the callback must return a w_2 here, or apply throws
                    // ClassCastException.
                    return (w_2) function.invoke(p0);
                }
        }
    }
}
