/*
 * Binds a recharge dialog rooted at a ConstraintLayout. The dialog has a coupon line, a
 * description, a positive button and two embedded event items. bind checks ten ids in a fixed
 * nested order. Several of them, the hint group, title, event group and two guidelines, only gate
 * construction. The two included views are each bound in turn through EventItemBinding.bind, so a
 * failure inside an include is reported under the event item's own ids. The binding is returned
 * only when every step succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ficcaopop.com.R;

public final class RechargeDialogBinding implements androidx.viewbinding.ViewBinding {
    public final TextView coupon;
    public final TextView desc;
    public final AppCompatTextView positiveButton;
    public final ConstraintLayout root;
    /**
     * These two fields hold the bindings of the included event item layouts, not raw views.
     */
    public final EventItemBinding include1;
    public final EventItemBinding include2;

    public RechargeDialogBinding(ConstraintLayout root, TextView coupon, TextView desc, AppCompatTextView positiveButton, EventItemBinding include1, EventItemBinding include2) {
        this.root = root;
        this.coupon = coupon;
        this.desc = desc;
        this.positiveButton = positiveButton;
        this.include1 = include1;
        this.include2 = include2;
    }

    public static RechargeDialogBinding bind(View view) {
        int id2 = R.id.dialog_hint_group;
        // The hint group must exist, but it is not kept.
        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dialog_hint_group)) != null) {
            id2 = R.id.dialog_recharge_coupon;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dialog_recharge_coupon);
            if (textView != null) {
                id2 = R.id.dialog_recharge_desc;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dialog_recharge_desc);
                if (textView2 != null) {
                    id2 = R.id.dialog_recharge_positive;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dialog_recharge_positive);
                    if (appCompatTextView != null) {
                        id2 = R.id.dialog_recharge_title;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dialog_recharge_title)) != null) {
                            id2 = R.id.event_group;
                            if (((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.event_group)) != null) {
                                // Both guidelines are required for binding, although they are only
                                // layout aids and no field stores them.
                                id2 = R.id.guide1;
                                if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guide1)) != null) {
                                    id2 = R.id.guide2;
                                    if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guide2)) != null) {
                                        id2 = R.id.include1;
                                        // The include is fetched as a plain View and then bound
                                        // separately. EventItemBinding.bind throws its own
                                        // NullPointerException if the included layout lacks one of
                                        // its children.
                                        View include1View = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.include1);
                                        if (include1View != null) {
                                            // The first include is bound before the second is
                                            // looked up. A broken first include therefore fails
                                            // here, even when the second include is also missing.
                                            EventItemBinding bind = EventItemBinding.bind(include1View);
                                            // id2 is not updated before this lookup. It is set
                                            // afterwards, only on failure, so a missing first
                                            // include still reports the first include's id while a
                                            // missing second include reports this one.
                                            int i = R.id.include2;
                                            View include2View = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (include2View != null) {
                                                // The second include is bound only after its view is
                                                // found. The root is cast to ConstraintLayout.
                                                return new RechargeDialogBinding((ConstraintLayout) view, textView, textView2, appCompatTextView, bind, EventItemBinding.bind(include2View));
                                            }
                                            id2 = i;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the last id assigned to id2, which is the first view found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
