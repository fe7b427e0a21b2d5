/*
 * Wraps one function as a consumer, a mapper and a predicate. Only accept depends on kind; apply
 * returns the function's result unchanged, and test casts that result to Boolean.
 */
package com.elritix.data;

import cd.g_2;
import cd.i_2;
import cd.k_2;

import pd.l_2;

public final class MultiFunctionDelegate implements g_2, i_2, k_2 {
    public final int kind;
    public final l_2 function;

    public MultiFunctionDelegate(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.g_2
    public final void accept(Object value) {
        // Kind 0 goes through BenefitsDataRepository$getActQuick$1 and kind 1 through
        // SystemDataRepository$getAdsConfig$1; other kinds call the function directly.
        switch (kind) {
            case 0:
                BenefitsDataRepository$getActQuick$1.accept(this.function, value);
                return;
            case 1:
                SystemDataRepository$getAdsConfig$1.accept(this.function, value);
                return;
            default: {
                l_2 function = this.function;
                function.invoke(value);
                return;
            }
        }
    }

    @Override // cd.i_2
    public final Object apply(Object value) {
        l_2 function = this.function;
        return function.invoke(value);
    }

    @Override // cd.k_2
    public final boolean test(Object value) {
        l_2 function = this.function;
        return (Boolean) function.invoke(value);
    }
}
