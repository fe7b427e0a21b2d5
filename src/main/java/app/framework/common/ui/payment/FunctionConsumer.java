/*
 * Adapts one stored callback to cd.ValueConsumer: accept hands each value to the callback's invoke
 * and ignores the result. The kind tag picks a switch branch, yet both branches run the same
 * steps, so every kind acts the same.
 */
package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

public final class FunctionConsumer implements cd.ValueConsumer {

    public final int kind;

    public final pd.l_2 function;

    public FunctionConsumer(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Whatever kind holds, the outcome is one invoke per accepted value.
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
