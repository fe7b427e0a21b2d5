/*
 * Adapts one stored callback to cd.ValueConsumer: accept passes each value to the callback's
 * invoke and drops what it returns. The kind tag picks a switch branch, but both branches run the
 * same steps, so every kind behaves alike.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

public final class AltFunctionConsumer implements cd.ValueConsumer {

    /**
     * Only selects a branch in accept; 0 and any other value currently lead to the same call.
     */
    public final int kind;

    public final pd.l_2 function;

    public AltFunctionConsumer(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    pd.l_2 function = this.function;
                    l0_2.j(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }
}
