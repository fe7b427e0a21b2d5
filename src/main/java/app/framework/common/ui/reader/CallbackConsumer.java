/*
 * Adapts a single-argument callback to the ValueConsumer interface so that it can receive values
 * pushed by a reactive source. Each instance stores a callback and an integer kind. The kind picks
 * a branch in accept, but every branch, including the default, ends the same way: the callback is
 * passed through l0_2.j and then invoked with the received value. Several branches also read a
 * static companion or factory object of a screen class before the call. The result of the callback
 * is discarded.
 */
package app.framework.common.ui.reader;

import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;

import com.airbnb.epoxy.l0_2;

import reactive.ValueConsumer;
import functions.Function1;

/**
 * The constructor fixes both fields, and nothing here reassigns them, so one instance always takes
 * the same branch of accept.
 */
public final class CallbackConsumer implements ValueConsumer {
    /**
     * Selects the branch that accept runs. Values from 0 to 16 have their own case, and any other
     * value, including negatives, goes to the default branch.
     */
    public final int kind;
    /**
     * The function that receives every accepted value. The "$tmp0" label given to l0_2.j is the
     * name attached to this value in each branch.
     */
    public final Function1 callback;
    @Override
    public final void accept(Object obj){
        // The branches differ only in which static object they read before the call. Each one
        // invokes callback with obj exactly once, so adding a new kind that behaves like the
        // others needs no change here.
        switch(kind){
            case 0:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 1:{
                Function1 function1 = callback;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 2:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 3:{
                Function1 function1 = callback;
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 4:{
                Function1 function1 = callback;
                EndFragment.Companion companion = EndFragment.Companion;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 5: {
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 6:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 7:{
                Function1 function1 = callback;
                SearchHintFragment.Companion companion7 = SearchHintFragment.Companion;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 8:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 9: {
                Function1 function13 = callback;
                l0_2.j(function13, "$tmp0");
                function13.invoke(obj);
                return;
            }

            case 10: {
                Function1 function14 = callback;
                BindEmailOrForgotPwdFragment.Companion companion5 = BindEmailOrForgotPwdFragment.Companion;
                l0_2.j(function14, "$tmp0");
                function14.invoke(obj);
                return;
            }

            case 11: {
                Function1 function14 = callback;
                l0_2.j(function14, "$tmp0");
                function14.invoke(obj);
                return;
            }

            case 12: {
                Function1 function16 = callback;
                ChangeEmailFragment.Companion companion6 = ChangeEmailFragment.Companion;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 13: {
                Function1 function16 = callback;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 14:{
                Function1 function16 = callback;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 15: {
                Function1 function16 = callback;
                WebReportDialog.Companion companion30 = WebReportDialog.Companion;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 16: {
                Function1 function16 = callback;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            // Kinds such as 17 or -1 land here and are handled like the numbered cases. This
            // branch falls out of the switch instead of returning, with the same result.
            default: {
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
            }
        }
    }

    /**
     * The callback comes first and the kind second. The kind value is stored as given, without a
     * range check.
     */
    public CallbackConsumer(Function1 function1, int kind) {
        this.kind = kind;
        callback = function1;
    }
}
