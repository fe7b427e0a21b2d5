/*
 * Binds a feed detail screen rooted at a CoordinatorLayout. bind checks six child ids in a fixed
 * nested order: the list, refresh layout, status layout, reply button, toolbar and an app bar. It
 * builds the binding only when all six are found. The app bar only gates construction; the other
 * five views are kept in fields. getRoot returns the coordinator layout given to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FeedDetailBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView list;
    public final CoordinatorLayout root;
    public final AppCompatTextView replySubmit;
    public final ScrollChildSwipeRefreshLayout refresh;
    public final StatusLayout status;
    public final Toolbar toolbar;

    /**
     * The arguments arrive in the same order that bind looks the views up.
     */
    public FeedDetailBinding(CoordinatorLayout root, RecyclerView list, ScrollChildSwipeRefreshLayout refresh, StatusLayout status, AppCompatTextView replySubmit, Toolbar toolbar) {
        this.root = root;
        this.list = list;
        this.refresh = refresh;
        this.status = status;
        this.replySubmit = replySubmit;
        this.toolbar = toolbar;
    }

    public static FeedDetailBinding bind(View view) {
        // id2 tracks the id of the current lookup, so if, say, the reply button is missing, the
        // NullPointerException names that id and the toolbar and app bar are never checked.
        int id2 = R.id.feed_detail_list;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.feed_detail_list);
        if (recyclerView != null) {
            id2 = R.id.feed_detail_refresh;
            ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout = (ScrollChildSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.feed_detail_refresh);
            if (scrollChildSwipeRefreshLayout != null) {
                id2 = R.id.feed_detail_status;
                StatusLayout statusLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.feed_detail_status);
                if (statusLayout != null) {
                    id2 = R.id.feed_reply_submit;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.feed_reply_submit);
                    if (appCompatTextView != null) {
                        id2 = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // This app bar id comes from a different package's R class. The view
                            // is checked only for presence and is then discarded.
                            id2 = com.appsflyer.R.id.topPanel;
                            if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel)) != null) {
                                // Casting the bound view to CoordinatorLayout means bind must
                                // receive the layout's top-level view; any other root type throws
                                // ClassCastException.
                                return new FeedDetailBinding((CoordinatorLayout) view, recyclerView, scrollChildSwipeRefreshLayout, statusLayout, appCompatTextView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // This is reached from whichever check failed first. getResourceName turns the numeric id2
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
