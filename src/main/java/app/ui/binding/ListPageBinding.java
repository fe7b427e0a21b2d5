/*
 * Binds a list page rooted in a CoordinatorLayout to its EpoxyRecyclerView, SwipeRefreshLayout,
 * StatusLayout and toolbar. bind looks up each child by id and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id. A fifth
 * id, topPanel, is required as well but not kept in any field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;

public final class ListPageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    
    public final EpoxyRecyclerView recyclerView;
    
    public final SwipeRefreshLayout refreshLayout;
    
    public final StatusLayout statusLayout;
    
    public final Toolbar toolbar;
    
    public ListPageBinding(CoordinatorLayout rootView, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, StatusLayout statusLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Looks up recycler_view, refresh_layout, status_layout, toolbar and topPanel in order. A null
     * result exits the labelled block with id still set to the view being sought. For example, if
     * only the toolbar is missing, the first three lookups pass and the message names toolbar.
     */
    public static ListPageBinding bind(View rootView) {
        int id;
        missingId: {
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }
            StatusLayout statusLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.status_layout);
            if (statusLayout == null) {
                break missingId;
            }
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // topPanel is resolved from a different R class than the other ids; it must be present
            // but is discarded after the check.
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = com.appsflyer.R.id.topPanel) == null) {
                break missingId;
            }
            // The root is cast to CoordinatorLayout only here, so a wrong root type surfaces as
            // ClassCastException after all lookups passed.
            return new ListPageBinding((CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
