package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.web.WebReportDialog;

import com.elritix.common.transform.RxStore;

import java.util.List;

import resource.Resource;

import app.book.model.SearchFilter;

/**
 * One wrapper that serves several callback shapes. Every method passes value straight to function;
 * kind only selects the cast of the result.
 */
public final class RxLambdaAdapter implements cd.k_2, cd.i_2, cd.g_2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public RxLambdaAdapter(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = this.function;
                PaymentDialogFragment.Companion companion = PaymentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            default: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // The result is cast by kind. Kinds 1 to 3, 5 and 7 to 9 give Resource, 4 and 6 give
        // yc.c_2, and 13 gives List. Any other kind gives SearchFilter. If function returns
        // another type, the cast throws when apply is called.
        switch (this.kind) {
            case 1: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 2: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 3: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 4: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (yc.c_2) callback.invoke(value);
            }
            case 5: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 6: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (yc.c_2) callback.invoke(value);
            }
            case 7: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 8: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 9: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 13: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (List) callback.invoke(value);
            }
            default: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SearchFilter) callback.invoke(value);
            }
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = this.function;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            case 10: {
                kotlin.jvm.functions.Function1 callback = this.function;
                WebReportDialog.Companion companion = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            case 11: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            case 12: {
                kotlin.jvm.functions.Function1 callback = this.function;
                RxStore instance = RxStore.instance;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            default: {
                kotlin.jvm.functions.Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
        }
    }
}
