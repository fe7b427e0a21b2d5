/*
 * Adapts one single-argument function to three call shapes, accept, apply and test, each of which
 * forwards its argument to that function. The kind number fixed at construction changes only the
 * type that apply casts the result to. accept drops the result, and test unboxes it as a Boolean.
 * Before each call, the function reference is passed to l0_2.j together with a name string.
 */
package app.framework.common.ui.bookdetail;

import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.web.WebReportDialog;

import com.airbnb.epoxy.l0_2;
import com.elritix.common.transform.RxStore;

import java.util.List;

import resource.Resource;

import app.book.model.SearchFilter;

public final class RxLambdaAdapter implements cd.k_2, cd.i_2, cd.g_2 {
    public final int kind;
    /**
     * Receives the value in every method; one instance can serve any of the three methods.
     */
    public final pd.l_2 function;

    /**
     * Arguments come as function, then kind.
     */
    public RxLambdaAdapter(pd.l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // Both branches do the same thing: call the function and discard its result, so kind has
        // no effect here.
        switch (this.kind) {
            case 0: {
                pd.l_2 callback = this.function;
                PaymentDialogFragment.Companion companion = PaymentDialogFragment.Companion;
                l0_2.j(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            default: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // Kinds 1 to 3, 5 and 7 to 9 cast the result to Resource, 4 and 6 to yc.c_2, and 13 to
        // List. Any other kind, including 0 and 10 to 12, casts to SearchFilter. A result of
        // another type throws ClassCastException, while null passes every cast.
        switch (this.kind) {
            case 1: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 2: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 3: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 4: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (yc.c_2) callback.invoke(value);
            }
            case 5: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 6: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (yc.c_2) callback.invoke(value);
            }
            case 7: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 8: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 9: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (Resource) callback.invoke(value);
            }
            case 13: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (List) callback.invoke(value);
            }
            default: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return (SearchFilter) callback.invoke(value);
            }
        }
    }

    @Override
    public boolean test(Object value) {
        // Every kind takes the same path. The result is cast to Boolean and unboxed, so a null
        // result throws NullPointerException and a non-Boolean result throws ClassCastException.
        switch (this.kind) {
            case 0: {
                pd.l_2 callback = this.function;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                l0_2.j(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            case 10: {
                pd.l_2 callback = this.function;
                WebReportDialog.Companion companion = WebReportDialog.Companion;
                l0_2.j(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            case 11: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            case 12: {
                pd.l_2 callback = this.function;
                RxStore instance = RxStore.instance;
                l0_2.j(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
            default: {
                pd.l_2 callback = this.function;
                l0_2.j(callback, "$tmp0");
                return ((Boolean) callback.invoke(value)).booleanValue();
            }
        }
    }
}
