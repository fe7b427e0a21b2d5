/*
 * Adapts a OneArgFunction to the ValueConsumer interface so a consumer-based stream or callback
 * API can drive it: accept passes each received value straight to the stored action. The kind
 * number chosen at construction only selects a switch branch inside accept. Every branch,
 * including the default, invokes the same action once with the incoming value and then returns.
 * Nothing changes after construction, so one instance can handle any number of values.
 */
package app.framework.common.ui.reader;

import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.view.actiondialog.DialogType6;

import com.airbnb.epoxy.l0_2;
import com.elritix.common.transform.RxStore;

import functions.ValueConsumer;
import lambdas.OneArgFunction;

/**
 * Pairs a callback with a branch selector. Both fields are set once in the constructor and never
 * reassigned.
 */
public final class ActionConsumer implements ValueConsumer {
    /**
     * Branch selector for accept. Values 0 through 15 have their own case. Any other value,
     * including a negative one, falls to the default branch, which still invokes the action.
     */
    public final int kind;
    /**
     * Callback that receives every value passed to accept. Its return value is discarded.
     */
    public final OneArgFunction action;

    public ActionConsumer(OneArgFunction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        // Whatever the kind, each accept call does exactly one invoke, so adding or reordering
        // cases leaves the forwarding unchanged unless the invoke line itself is edited. Example:
        // kind 20 reaches default and calls action.invoke(obj) just as kind 0 does.
        switch (this.kind) {
            case 0:
                OneArgFunction action = this.action;
                l0_2.j(action, "$tmp0");
                action.invoke(obj);
                return;
            case 1:
                OneArgFunction action2 = this.action;
                l0_2.j(action2, "$tmp0");
                action2.invoke(obj);
                return;
            case 2:
                OneArgFunction action3 = this.action;
                l0_2.j(action3, "$tmp0");
                action3.invoke(obj);
                return;
            case 3:
                OneArgFunction action4 = this.action;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                l0_2.j(action4, "$tmp0");
                action4.invoke(obj);
                return;
            case 4:
                OneArgFunction action5 = this.action;
                ReaderFragment.Companion companion2 = ReaderFragment.companion;
                l0_2.j(action5, "$tmp0");
                action5.invoke(obj);
                return;
            case 5:
                OneArgFunction action6 = this.action;
                l0_2.j(action6, "$tmp0");
                action6.invoke(obj);
                return;
            case 6:
                OneArgFunction action7 = this.action;
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                l0_2.j(action7, "$tmp0");
                action7.invoke(obj);
                return;
            case 7:
                OneArgFunction action8 = this.action;
                EndFragment.Companion companion3 = EndFragment.companion;
                l0_2.j(action8, "$tmp0");
                action8.invoke(obj);
                return;
            case 8:
                OneArgFunction action9 = this.action;
                l0_2.j(action9, "$tmp0");
                action9.invoke(obj);
                return;
            case 9:
                OneArgFunction action10 = this.action;
                int i = AccountSettingFragment.DEFAULT_ARG;
                l0_2.j(action10, "$tmp0");
                action10.invoke(obj);
                return;
            case 10:
                OneArgFunction action11 = this.action;
                l0_2.j(action11, "$tmp0");
                action11.invoke(obj);
                return;
            case 11:
                OneArgFunction action12 = this.action;
                l0_2.j(action12, "$tmp0");
                action12.invoke(obj);
                return;
            case 12:
                OneArgFunction action13 = this.action;
                int i2 = ResetPwdFragment.INITIAL_VALUE;
                l0_2.j(action13, "$tmp0");
                action13.invoke(obj);
                return;
            case 13:
                OneArgFunction action14 = this.action;
                l0_2.j(action14, "$tmp0");
                action14.invoke(obj);
                return;
            case 14:
                OneArgFunction action15 = this.action;
                WebReportDialog.Companion companion4 = WebReportDialog.companion;
                l0_2.j(action15, "$tmp0");
                action15.invoke(obj);
                return;
            case 15:
                OneArgFunction action16 = this.action;
                int i3 = DialogType6.DEFAULT_INDEX;
                l0_2.j(action16, "$tmp0");
                action16.invoke(obj);
                return;
            // Catch-all for kinds outside 0–15. It reads RxStore.instance and then forwards obj
            // like the numbered cases.
            default:
                OneArgFunction action17 = this.action;
                RxStore rxStore = RxStore.instance;
                l0_2.j(action17, "$tmp0");
                action17.invoke(obj);
                return;
        }
    }
}
