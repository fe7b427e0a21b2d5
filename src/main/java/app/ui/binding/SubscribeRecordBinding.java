/*
 * Binds a subscription record screen rooted in a CoordinatorLayout to a RecyclerView, a
 * ScrollChildSwipeRefreshLayout, a StatusLayout and a toolbar. Each of the first three is
 * reachable under two field names. Both inflate overloads inflate the subscribe_record_frag layout
 * and pass its root to bind. bind checks five ids in order and throws a NullPointerException
 * naming the first one that is absent. The appbar child is required but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

public final class SubscribeRecordBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    
    public final RecyclerView recordListView;
    
    public final ScrollChildSwipeRefreshLayout recordRefresh;
    
    public final StatusLayout subPageState;
    
    public final Toolbar toolbar;

    /** The record screens' names for recordListView, recordRefresh and subPageState. */
    public final RecyclerView recyclerView;

    /**
     * Same object as recordRefresh.
     */
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    /**
     * Same object as subPageState.
     */
    public final StatusLayout statusLayout;
    
    public SubscribeRecordBinding(CoordinatorLayout rootView, RecyclerView recordListView, ScrollChildSwipeRefreshLayout recordRefresh, StatusLayout subPageState, Toolbar toolbar) {
        this.rootView = rootView;
        this.recordListView = recordListView;
        this.recordRefresh = recordRefresh;
        this.subPageState = subPageState;
        this.toolbar = toolbar;
        // Each alias is assigned the same reference as its counterpart, so either name reaches one
        // view.
        this.recyclerView = recordListView;
        this.refreshLayout = recordRefresh;
        this.statusLayout = subPageState;
    }
    
    /**
     * Never attaches to parent; parent only supplies layout parameters to the inflater and may be
     * passed where no attachment is wanted.
     */
    public static SubscribeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return SubscribeRecordBinding.bind(inflater.inflate(R.layout.subscribe_record_frag, parent, false));
    }
    
    /**
     * Inflates without attaching, so inflate returns the fragment root, then adds it to parent
     * only if asked. parent must be non-null when attachToParent is true.
     */
    public static SubscribeRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscribe_record_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks appbar, record_list_view, record_refresh, sub_page_state and toolbar in order. A null
     * lookup leaves the block with id naming the missing view. For example, without the refresh
     * layout, the message names record_refresh.
     */
    public static SubscribeRecordBinding bind(View rootView) {
        int id;
        missingId: {
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.appbar) == null) {
                break missingId;
            }
            RecyclerView recordListView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.record_list_view);
            if (recordListView == null) {
                break missingId;
            }
            ScrollChildSwipeRefreshLayout recordRefresh = (ScrollChildSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.record_refresh);
            if (recordRefresh == null) {
                break missingId;
            }
            StatusLayout subPageState = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.sub_page_state);
            if (subPageState == null) {
                break missingId;
            }
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            return new SubscribeRecordBinding((CoordinatorLayout) rootView, recordListView, recordRefresh, subPageState, toolbar);
        }
        // id still holds the failed lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
}
