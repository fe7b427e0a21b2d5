/*
 * Maps values in a reactive chain through cd.i_2.apply, with kind choosing how. Kind 0 delegates
 * to PaymentViewModel$completeOrderAction$disposable$1.toResource with the stored callback; other
 * kinds call the callback directly.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

import resource.Resource;

public final class OrderResultMapper implements cd.i_2 {

    public final int kind;

    public final pd.l_2 function;

    public OrderResultMapper(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return PaymentViewModel$completeOrderAction$disposable$1.toResource(this.function, p0);
            default:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    // The callback must return a Resource for non-zero kinds, otherwise the cast
                    // throws ClassCastException.
                    return (Resource) function.invoke(p0);
                }
        }
    }
}
