package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;


/**
 * Adapts a Function1 to ValueConsumer. Kind 0 hands callback and value to
 * SubscribeViewModel$observerCount$disposable$1.acceptResult. Every other kind, default included,
 * invokes callback with the value directly.
 */
public final class ObserverConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    @Override
    public final void accept(Object obj) {
        switch(kind){
            case 0:{
                callback.invoke(obj);
                return;
            }
            case 1:{
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 2:{
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 3:{
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 4:{
                kotlin.jvm.functions.Function1 function1 = callback;
                int factor = IssueReportDialog.factory;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 5:{
                kotlin.jvm.functions.Function1 function1 = callback;
                ReaderFragment.Companion companion5 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            default:{
                kotlin.jvm.functions.Function1 function12 = callback;
                ReaderFragment.Companion companion6 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
            }
        }
    }

    public ObserverConsumer(kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        callback = function1;
    }
}
