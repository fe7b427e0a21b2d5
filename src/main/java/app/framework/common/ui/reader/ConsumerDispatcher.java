/*
 * Forwards values from a consumer-style API to a stored OneArgFunction, with kind selecting the
 * branch in accept. Kind 0 hands both the action and the value to the static consume helper on
 * BookReaderViewModel$catalogAction$disposable$1. Every other kind, including default for values
 * below 0 or above 6, invokes the action directly with the value and returns.
 */
package app.framework.common.ui.reader;

import com.airbnb.epoxy.l0_2;

import functions.ValueConsumer;
import lambdas.OneArgFunction;

public final class ConsumerDispatcher implements ValueConsumer {
    /**
     * Selects the accept branch. It is fixed at construction.
     */
    public final int kind;
    public final OneArgFunction action;

    public ConsumerDispatcher(OneArgFunction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        // Example: kind 3 and kind 99 behave the same, calling action.invoke(obj) once. Only kind
        // 0 goes through the static consume helper instead.
        switch (this.kind) {
            case 0:
                BookReaderViewModel$catalogAction$disposable$1.consume(this.action, obj);
                return;
            case 1:
                OneArgFunction tmp0 = this.action;
                int i = BatchSubscribeFragment.DEFAULT_INDEX;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 2:
                OneArgFunction tmp02 = this.action;
                l0_2.j(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 3:
                OneArgFunction tmp03 = this.action;
                l0_2.j(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 4:
                OneArgFunction tmp04 = this.action;
                ReaderFragment.Companion companion2 = ReaderFragment.companion;
                l0_2.j(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 5:
                OneArgFunction tmp05 = this.action;
                ReaderFragment.Companion companion3 = ReaderFragment.companion;
                l0_2.j(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 6:
                OneArgFunction tmp06 = this.action;
                int i2 = ReaderSettingView.DEFAULT_VALUE;
                l0_2.j(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            default:
                OneArgFunction tmp07 = this.action;
                l0_2.j(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
        }
    }
}
