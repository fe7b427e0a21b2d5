package app.framework.common.ui.reader.end;



public final class EndFallbackConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public EndFallbackConsumer(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 function = this.function;
        switch (kind) {
            default: {
                function.invoke(value);
                return;
            }
            case 1: {
                function.invoke(value);
                return;
            }
            // Only kind 0 goes through the second fetchEndPageBook lambda. Every other kind
            // invokes the function directly.
            case 0: 
        }
        function.invoke(value);
    }
}
