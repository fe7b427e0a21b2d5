/*
 * Wraps one callback as both a mapper and a predicate: apply casts its invoke result to Resource
 * and test casts it to Boolean, so the callback must return the type that fits the call being
 * made.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

import resource.Resource;

public final class PredicateMapper implements cd.i_2, cd.ValuePredicate {

    public final pd.l_2 function;

    public PredicateMapper(pd.l_2 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        pd.l_2 function = this.function;
        l0_2.j(function, "$tmp0");
        return (Resource) function.invoke(obj);
    }

    @Override
    public boolean test(Object obj) {
        pd.l_2 function = this.function;
        l0_2.j(function, "$tmp0");
        // Unboxing the Boolean means a null result throws NullPointerException rather than
        // counting as false.
        return (Boolean) function.invoke(obj);
    }
}
