/*
 * Inflates and binds a payment list screen rooted at a CoordinatorLayout, holding a RecyclerView,
 * a StatusLayout, a ScrollChildSwipeRefreshLayout and a Toolbar. inflate builds the view tree from
 * R.layout.payment_list and passes it to bind. bind checks five child IDs in order and throws a
 * NullPointerException naming the first one missing. The appbar AppBarLayout is required but
 * dropped after its check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PaymentListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView paymentList;

    @NonNull
    public final StatusLayout paymentPageState;

    /**
     * The refresh view must be the app's ScrollChildSwipeRefreshLayout under payment_refresh; a
     * plain SwipeRefreshLayout there would fail the cast in bind.
     */
    @NonNull
    public final ScrollChildSwipeRefreshLayout paymentRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CoordinatorLayout root;

    public PaymentListBinding(@NonNull final CoordinatorLayout root,
                              @NonNull final RecyclerView paymentList,
                              @NonNull final StatusLayout paymentPageState,
                              @NonNull final ScrollChildSwipeRefreshLayout paymentRefresh,
                              @NonNull final Toolbar toolbar) {
        this.root = root;
        this.paymentList = paymentList;
        this.paymentPageState = paymentPageState;
        this.paymentRefresh = paymentRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    public static PaymentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand makes bind receive the
        // inflated root rather than parent, while parent still lets the inflater build matching
        // layout params; with attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.payment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentListBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.appbar;
            // appbar is checked so that a layout without it fails to bind, but it is not passed to
            // the constructor.
            final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.payment_list;
            final RecyclerView paymentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (paymentList == null) {
                break missingId;
            }

            id = R.id.payment_page_state;
            final StatusLayout paymentPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentPageState == null) {
                break missingId;
            }

            id = R.id.payment_refresh;
            final ScrollChildSwipeRefreshLayout paymentRefresh =
                    (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout for this cast, and the arguments must keep the
            // constructor's order.
            return new PaymentListBinding((CoordinatorLayout) rootView, paymentList,
                    paymentPageState, paymentRefresh, toolbar);
        }
        // Reached only by a break; the message names the last ID tried, which is the first one
        // that was missing.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
