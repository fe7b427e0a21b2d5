package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;


/**
 * ValueConsumer over one action, with the branch chosen by kind. Kind 0 hands the action and value
 * to BookReaderViewModel$catalogAction$disposable$1.consume. Every other kind, including values
 * above 6, invokes action directly.
 */
public final class ConsumerDispatcher implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;

    public ConsumerDispatcher(kotlin.jvm.functions.Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        // Exceptions from action are not caught here and reach the caller of accept.
        switch (this.kind) {
            case 0:
                this.action.invoke(obj);
                return;
            case 1:
                kotlin.jvm.functions.Function1 tmp0 = this.action;
                int i = BatchSubscribeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 2:
                kotlin.jvm.functions.Function1 tmp02 = this.action;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 3:
                kotlin.jvm.functions.Function1 tmp03 = this.action;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 4:
                kotlin.jvm.functions.Function1 tmp04 = this.action;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 5:
                kotlin.jvm.functions.Function1 tmp05 = this.action;
                ReaderFragment.Companion companion3 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 6:
                kotlin.jvm.functions.Function1 tmp06 = this.action;
                int i2 = ReaderSettingView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            default:
                kotlin.jvm.functions.Function1 tmp07 = this.action;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
        }
    }
}
