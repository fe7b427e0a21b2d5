/*
 * Serves as both a consumer and a mapper around one stored callback, and kind picks the path for
 * both methods. For kind 0, accept hands off to PaymentFragment$ensureSubscribe$2.accept and apply
 * to PaymentViewModel$fetchProductList$1.apply; any other kind calls the callback's invoke
 * directly.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

import resource.Resource;

public final class DualFunctionAdapter implements cd.ValueConsumer, cd.i_2 {

    public final int kind;

    public final pd.l_2 function;

    public DualFunctionAdapter(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                PaymentFragment$ensureSubscribe$2.accept(this.function, obj);
                return;
            // Non-zero kinds drop the value returned by invoke.
            default:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                return PaymentViewModel$fetchProductList$1.apply(this.function, obj);
            // Non-zero kinds cast the invoke result to Resource, so a callback returning another
            // type makes apply throw ClassCastException.
            default:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    return (Resource) function.invoke(obj);
                }
        }
    }
}
