/*
 * Adapts a function.Function1 to the ValueConsumer interface, with one class covering many call
 * sites: each instance stores the function and a case number, and accept passes the received value
 * to that function. The case number chooses a switch branch. Every branch, default included, calls
 * l0_2.j with the function and a label, then invokes the function with the value unchanged and
 * returns. What the function receives never depends on the number, and instances share nothing
 * with each other.
 */
package app.framework.common.ui.ranking;

import app.framework.common.ui.reader.IssueReportDialog;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.wallet.WalletFragment;

import callback.ValueConsumer;

import com.airbnb.epoxy.l0_2;

import function.Function1;

public final class SwitchedCallbackConsumer implements ValueConsumer {
    /**
     * Branch selector set once in the constructor; 0 to 28 have their own branch, and any other
     * int, such as -1 or 29, goes to default.
     */
    public final int index;
    /**
     * Target of every accepted value; whatever it returns is dropped.
     */
    public final Function1 callback;

    /**
     * Parameters arrive as function then case number, while the fields are declared index first;
     * swapping them at a call site fails to compile because the types differ.
     */
    public SwitchedCallbackConsumer(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    // Every case forwards the value to the wrapped callback.
    @Override
    public final void accept(Object obj) {
        // Worked case: an instance with index 24 reads WalletFragment.initialBalance into a local,
        // calls l0_2.j, then invokes the function with obj. With index 100 no label matches, so
        // default runs and invokes it with obj the same way.
        switch (index) {
            case 0: {
                Function1 callback = this.callback;
                // Each branch passes the function and the label "$tmp0" to l0_2.j before invoking
                // it, so that call always precedes the function's invocation.
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                // Returning right after the call keeps branches from falling through, so the
                // function runs exactly once per accepted value.
                return;
            }
            case 1: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                // Cases 4, 5, 6, 7, 9, 13, 16, 17, 19, 21 and 24 first copy a static member of a
                // reader, search, settings or wallet class into a local; the others go straight to
                // the l0_2.j call.
                int defaultType = IssueReportDialog.DEFAULT_TYPE;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.callback;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = this.callback;
                // Cases 6 and 7 read the same CommentsListDialog.factory member and are otherwise
                // identical, so they behave the same.
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Function1 callback = this.callback;
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                Function1 callback = this.callback;
                EndFragment.Companion companion = EndFragment.companion;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = this.callback;
                SearchHintFragment.Companion companion = SearchHintFragment.companion;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                Function1 callback = this.callback;
                int noRequestCode = SettingsFragment.NO_REQUEST_CODE2;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 17: {
                Function1 callback = this.callback;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 18: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 19: {
                Function1 callback = this.callback;
                int initialState = ChangeEmailFragment.initialState;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 20: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 21: {
                Function1 callback = this.callback;
                int initialValue = ResetPwdFragment.INITIAL_VALUE;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 22: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 23: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 24: {
                Function1 callback = this.callback;
                int initialBalance = WalletFragment.initialBalance;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 25: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 26: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 27: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 28: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Covers every index outside 0 to 28 with the same steps as the numbered cases that
            // read no static member.
            default: {
                Function1 callback = this.callback;
                l0_2.j(callback, "$tmp0");
                // Any exception thrown by the function propagates out of accept to the caller.
                callback.invoke(obj);
                return;
            }
        }
    }
}
