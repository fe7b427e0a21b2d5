/*
 * Creates and binds a store section title layout rooted at a ConstraintLayout. The layout holds
 * two chronometers, a hint, a name and a "more" control. inflate builds the layout from
 * R.layout.store_item_title_2 and passes the new root to bind. bind checks six child ids in order
 * and throws on the first missing one. The first chronometer is required but not kept, so the
 * binding exposes the discount chronometer, hint, more text, more container and name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LimitChronometer;

import com.ficcaopop.com.R;

public final class StoreItemTitleBinding2 implements androidx.viewbinding.ViewBinding {
    public final LimitChronometer discountChronometer;
    public final TextView hint;
    public final AppCompatTextView more;
    public final LinearLayoutCompat moreView;
    public final TextView name;
    public final ConstraintLayout root;

    public StoreItemTitleBinding2(ConstraintLayout root, LimitChronometer discountChronometer, TextView hint, AppCompatTextView more, LinearLayoutCompat moreView, TextView name) {
        this.root = root;
        this.discountChronometer = discountChronometer;
        this.hint = hint;
        this.more = more;
        this.moreView = moreView;
        this.name = name;
    }

    /**
     * The parent may be null only when attachToParent is false, because parent.addView runs
     * whenever attachToParent is true.
     */
    public static StoreItemTitleBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // That root is what bind expects to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.store_item_title_2, parent, false);
        // Attachment is done manually after inflation, so the returned binding still wraps the
        // inflated root, whether or not it was added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreItemTitleBinding2 bind(View view) {
        // id2 holds the id under test at each step. If only the name is missing, for example, the
        // message names the name id after the five earlier checks have passed.
        int id2 = R.id.store_item_title_chronometer;
        // This chronometer must exist, but it is dropped. Only the discount chronometer found next
        // is stored.
        if (((LimitChronometer) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_item_title_chronometer)) != null) {
            id2 = R.id.store_item_title_discount_chronometer;
            LimitChronometer limitChronometer = (LimitChronometer) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_item_title_discount_chronometer);
            if (limitChronometer != null) {
                id2 = R.id.store_item_title_hint;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_item_title_hint);
                if (textView != null) {
                    id2 = R.id.store_item_title_more;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_item_title_more);
                    if (appCompatTextView != null) {
                        id2 = R.id.store_item_title_more_view;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_item_title_more_view);
                        if (linearLayoutCompat != null) {
                            id2 = R.id.store_item_title_name;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_item_title_name);
                            if (textView2 != null) {
                                // The cast requires the view handed to bind to be the
                                // ConstraintLayout at the top of the layout.
                                return new StoreItemTitleBinding2((ConstraintLayout) view, limitChronometer, textView, appCompatTextView, linearLayoutCompat, textView2);
                            }
                        }
                    }
                }
            }
        }
        // This is reached from any failed lookup, and the message reports the resource name of
        // id2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
