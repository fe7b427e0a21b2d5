/*
 * Binds a "more" list screen rooted at a CoordinatorLayout. The screen holds a list, a swipe
 * refresh layout, a status layout, a toolbar and an app bar. bind looks these up in that order and
 * builds the binding only when all of them are present. The app bar is required but not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeMoreBinding implements androidx.viewbinding.ViewBinding {
    public final EpoxyRecyclerView list;
    public final CoordinatorLayout root;
    public final SwipeRefreshLayout refresh;
    public final StatusLayout state;
    public final Toolbar toolbar;

    public HomeMoreBinding(CoordinatorLayout root, EpoxyRecyclerView list, SwipeRefreshLayout refresh, StatusLayout state, Toolbar toolbar) {
        this.root = root;
        this.list = list;
        this.refresh = refresh;
        this.state = state;
        this.toolbar = toolbar;
    }

    public static HomeMoreBinding bind(View view) {
        // Before each lookup, id2 is set to that lookup's id, so the exception reports exactly the
        // first child that came back null.
        int id2 = R.id.home_more_list;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.home_more_list);
        if (epoxyRecyclerView != null) {
            id2 = R.id.home_more_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.home_more_refresh);
            if (swipeRefreshLayout != null) {
                id2 = R.id.home_more_state;
                StatusLayout statusLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.home_more_state);
                if (statusLayout != null) {
                    id2 = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // The app bar id is taken from a different package's R class. Its presence
                        // is required, but the view is dropped.
                        id2 = com.appsflyer.R.id.topPanel;
                        if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel)) != null) {
                            // The bound view must be a CoordinatorLayout, or this cast throws
                            // ClassCastException.
                            return new HomeMoreBinding((CoordinatorLayout) view, epoxyRecyclerView, swipeRefreshLayout, statusLayout, toolbar);
                        }
                    }
                }
            }
        }
        // Any failed check ends here, and the message names the resource that id2 refers to.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
