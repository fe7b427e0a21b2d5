package app.framework.common.ui.reader;

import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;

import kotlin.jvm.internal.Intrinsics;


/**
 * Adapts a Function1 to ValueConsumer. Every kind, including the default, invokes callback with
 * the received value and does nothing else, so the result never depends on kind.
 */
public final class CallbackConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    @Override
    public final void accept(Object obj){
        switch(kind){
            case 0:{
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 1:{
                kotlin.jvm.functions.Function1 function1 = callback;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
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
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 4:{
                kotlin.jvm.functions.Function1 function1 = callback;
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 5: {
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 6:{
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 7:{
                kotlin.jvm.functions.Function1 function1 = callback;
                SearchHintFragment.Companion companion7 = SearchHintFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 8:{
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 9: {
                kotlin.jvm.functions.Function1 function13 = callback;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            }

            case 10: {
                kotlin.jvm.functions.Function1 function14 = callback;
                BindEmailOrForgotPwdFragment.Companion companion5 = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            }

            case 11: {
                kotlin.jvm.functions.Function1 function14 = callback;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            }

            case 12: {
                kotlin.jvm.functions.Function1 function16 = callback;
                ChangeEmailFragment.Companion companion6 = ChangeEmailFragment.Companion;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 13: {
                kotlin.jvm.functions.Function1 function16 = callback;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 14:{
                kotlin.jvm.functions.Function1 function16 = callback;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 15: {
                kotlin.jvm.functions.Function1 function16 = callback;
                WebReportDialog.Companion companion30 = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            case 16: {
                kotlin.jvm.functions.Function1 function16 = callback;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            }

            default: {
                kotlin.jvm.functions.Function1 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
            }
        }
    }

    /**
     * Any int is accepted for kind, since no value changes what accept does.
     */
    public CallbackConsumer(kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        callback = function1;
    }
}
