package app.framework.common.ui.reader;

/**
 * Passes each accepted value unchanged to the wrapped function. All three type values do the same,
 * so type does not change the result.
 */
public final class FunctionConsumer implements cd.g_2 {
    public final int type;
    public final pd.l_2 function;

    public FunctionConsumer(pd.l_2 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // cd.g_2
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                pd.l_2 function1 = this.function;
                com.airbnb.epoxy.l0_2.j(function1, "$tmp0");
                // An exception thrown by the function propagates out of accept.
                function1.invoke(obj);
                return;
            case 1:
                pd.l_2 function12 = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                com.airbnb.epoxy.l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                pd.l_2 function13 = this.function;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                com.airbnb.epoxy.l0_2.j(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }
}
