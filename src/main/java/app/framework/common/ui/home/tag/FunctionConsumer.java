/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a lambda can go where Rx expects a consumer;
 * accept passes each value straight to the function.
 */
package app.framework.common.ui.home.tag;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // consumers.ValueConsumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // A null function fails with an exception here, when accept runs, not at construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
