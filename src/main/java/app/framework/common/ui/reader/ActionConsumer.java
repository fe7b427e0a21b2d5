package app.framework.common.ui.reader;

import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.view.actiondialog.DialogType6;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.transform.RxStore;


/**
 * Adapts a OneArgFunction to ValueConsumer. The kind tag picks a switch branch, but every branch
 * ends the same way. Each one, including any kind above 15, invokes action with the received value
 * and discards its result.
 */
public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;

    public ActionConsumer(kotlin.jvm.functions.Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        // No branch changes the value or catches what action throws, so an exception from action
        // reaches the caller of accept.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(obj);
                return;
            case 1:
                kotlin.jvm.functions.Function1 action2 = this.action;
                Intrinsics.checkNotNullParameter(action2, "$tmp0");
                action2.invoke(obj);
                return;
            case 2:
                kotlin.jvm.functions.Function1 action3 = this.action;
                Intrinsics.checkNotNullParameter(action3, "$tmp0");
                action3.invoke(obj);
                return;
            case 3:
                kotlin.jvm.functions.Function1 action4 = this.action;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(action4, "$tmp0");
                action4.invoke(obj);
                return;
            case 4:
                kotlin.jvm.functions.Function1 action5 = this.action;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(action5, "$tmp0");
                action5.invoke(obj);
                return;
            case 5:
                kotlin.jvm.functions.Function1 action6 = this.action;
                Intrinsics.checkNotNullParameter(action6, "$tmp0");
                action6.invoke(obj);
                return;
            case 6:
                kotlin.jvm.functions.Function1 action7 = this.action;
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                Intrinsics.checkNotNullParameter(action7, "$tmp0");
                action7.invoke(obj);
                return;
            case 7:
                kotlin.jvm.functions.Function1 action8 = this.action;
                EndFragment.Companion companion3 = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(action8, "$tmp0");
                action8.invoke(obj);
                return;
            case 8:
                kotlin.jvm.functions.Function1 action9 = this.action;
                Intrinsics.checkNotNullParameter(action9, "$tmp0");
                action9.invoke(obj);
                return;
            case 9:
                kotlin.jvm.functions.Function1 action10 = this.action;
                int i = AccountSettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(action10, "$tmp0");
                action10.invoke(obj);
                return;
            case 10:
                kotlin.jvm.functions.Function1 action11 = this.action;
                Intrinsics.checkNotNullParameter(action11, "$tmp0");
                action11.invoke(obj);
                return;
            case 11:
                kotlin.jvm.functions.Function1 action12 = this.action;
                Intrinsics.checkNotNullParameter(action12, "$tmp0");
                action12.invoke(obj);
                return;
            case 12:
                kotlin.jvm.functions.Function1 action13 = this.action;
                int i2 = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(action13, "$tmp0");
                action13.invoke(obj);
                return;
            case 13:
                kotlin.jvm.functions.Function1 action14 = this.action;
                Intrinsics.checkNotNullParameter(action14, "$tmp0");
                action14.invoke(obj);
                return;
            case 14:
                kotlin.jvm.functions.Function1 action15 = this.action;
                WebReportDialog.Companion companion4 = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(action15, "$tmp0");
                action15.invoke(obj);
                return;
            case 15:
                kotlin.jvm.functions.Function1 action16 = this.action;
                int i3 = DialogType6.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(action16, "$tmp0");
                action16.invoke(obj);
                return;
            // Any kind not matched above, including negative values, lands here.
            default:
                kotlin.jvm.functions.Function1 action17 = this.action;
                RxStore rxStore = RxStore.INSTANCE;
                Intrinsics.checkNotNullParameter(action17, "$tmp0");
                action17.invoke(obj);
                return;
        }
    }
}
