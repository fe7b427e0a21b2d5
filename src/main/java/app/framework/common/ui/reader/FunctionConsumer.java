/*
 * Adapts a Kotlin Function1 to an RxJava Consumer by forwarding each emitted item to the function.
 * All three type branches invoke the function with the item and return. Types 1 and above also
 * read ReaderFragment.Companion, which is then left unused, so the type does not change what is
 * called.
 */
package app.framework.common.ui.reader;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final kotlin.jvm.functions.Function1 function;

    public FunctionConsumer(kotlin.jvm.functions.Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = this.function;
                // Throws if the wrapped function is null; the check runs on each item, not at
                // construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                kotlin.jvm.functions.Function1 function12 = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                kotlin.jvm.functions.Function1 function13 = this.function;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }
}
