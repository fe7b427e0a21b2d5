/*
 * Holds typed references to the views of a layout whose root is a FrameLayout: a RecyclerView, a
 * SwipeRefreshLayout, a StatusLayout and a Toolbar. bind checks six child IDs in a fixed order and
 * stops at the first lookup that gives null. It then throws a NullPointerException carrying that
 * ID's resource name. Otherwise it passes the four kept views and the cast root to the
 * constructor. b returns that root, so code that holds only an a_2 can still reach the whole view
 * tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

public final class ActCenterBinding implements a_2 {

    @NonNull
    public final RecyclerView actcenterList;

    @NonNull
    public final SwipeRefreshLayout actcenterRefresh;

    @NonNull
    public final StatusLayout actcenterStatus;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout root;

    public ActCenterBinding(@NonNull final FrameLayout root,
                            @NonNull final RecyclerView actcenterList,
                            @NonNull final SwipeRefreshLayout actcenterRefresh,
                            @NonNull final StatusLayout actcenterStatus,
                            @NonNull final Toolbar toolbar) {
        this.root = root;
        this.actcenterList = actcenterList;
        this.actcenterRefresh = actcenterRefresh;
        this.actcenterStatus = actcenterStatus;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View b() {
        return root;
    }

    @NonNull
    public static ActCenterBinding bind(@NonNull final View rootView) {
        int id;
        // id is assigned just before each lookup, so a break out of this block leaves it holding
        // the ID that came back null, and the message below names exactly that view.
        missingId:
        {
            id = R.id.actcenter_list;
            final RecyclerView actcenterList = (RecyclerView) v0_2.x(rootView, id);
            if (actcenterList == null) {
                break missingId;
            }

            id = R.id.actcenter_refresh;
            final SwipeRefreshLayout actcenterRefresh = (SwipeRefreshLayout) v0_2.x(rootView, id);
            if (actcenterRefresh == null) {
                break missingId;
            }

            id = R.id.actcenter_status;
            final StatusLayout actcenterStatus = (StatusLayout) v0_2.x(rootView, id);
            if (actcenterStatus == null) {
                break missingId;
            }

            // This CoordinatorLayout and the AppBarLayout checked further down must both exist for
            // bind to succeed, but neither is kept in a field.
            id = R.id.setting_root;
            if ((CoordinatorLayout) v0_2.x(rootView, id) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) v0_2.x(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.topPanel;
            if ((AppBarLayout) v0_2.x(rootView, id) == null) {
                break missingId;
            }

            // The cast needs the root itself to be a FrameLayout; any other root type throws
            // ClassCastException here even after every child lookup has succeeded.
            return new ActCenterBinding((FrameLayout) rootView, actcenterList, actcenterRefresh,
                    actcenterStatus, toolbar);
        }
        // Reached only through a break; getResourceName turns the int ID into its
        // package:type/entry name so the failure reads as a layout name rather than a number.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
