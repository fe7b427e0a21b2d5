/*
 * Maps a value through the stored callback for a reactive chain, with kind choosing how the result
 * is produced and typed. Kind 0 delegates to
 * PaymentViewModel$fetchFirstProducts$2$subscribe$1.apply, kind 1 casts the invoke result to p_2,
 * and every other kind casts it to Resource.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

import resource.Resource;

import yc.p_2;

public final class FirstProductsMapper implements cd.i_2 {

    public final int kind;

    public final pd.l_2 function;

    public FirstProductsMapper(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return PaymentViewModel$fetchFirstProducts$2$subscribe$1.apply(this.function, p0);
            // Kind 1 and the default branch make the same call and differ only in the cast, so a
            // mismatched return type fails here with ClassCastException.
            case 1:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    return (p_2) function.invoke(p0);
                }
            default:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    return (Resource) function.invoke(p0);
                }
        }
    }
}
