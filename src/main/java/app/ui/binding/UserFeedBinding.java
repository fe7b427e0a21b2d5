/*
 * Binds a user feed screen rooted in a CoordinatorLayout: header text, toolbar, a RecyclerView
 * list, a swipe-refresh container and a status layout. bind checks six child ids in order, with
 * the topPanel app bar between the toolbar and the list. It constructs the holder from the other
 * five plus the root, and getRoot returns that root.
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
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class UserFeedBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppCompatTextView feedHeaderText;

  public final Toolbar toolbar;

  public final RecyclerView userFeedList;

  public final ScrollChildSwipeRefreshLayout userFeedRefresh;

  public final StatusLayout userFeedStatus;

  public UserFeedBinding(CoordinatorLayout rootView,
      AppCompatTextView feedHeaderText,
      Toolbar toolbar, RecyclerView userFeedList,
      ScrollChildSwipeRefreshLayout userFeedRefresh, StatusLayout userFeedStatus) {
    this.rootView = rootView;
    this.feedHeaderText = feedHeaderText;
    this.toolbar = toolbar;
    this.userFeedList = userFeedList;
    this.userFeedRefresh = userFeedRefresh;
    this.userFeedStatus = userFeedStatus;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static UserFeedBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id holds the last id tried. A missing feed_header_text is reported ahead of any other gap
    // because it is checked first.
    missingId: {
      id = R.id.feed_header_text;
      AppCompatTextView feedHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feedHeaderText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel comes from another library's R class. It is required to be present but is not
      // passed to the constructor.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView userFeedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userFeedList == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      // A view that has this id but is not a ScrollChildSwipeRefreshLayout throws
      // ClassCastException here, before the null check.
      ScrollChildSwipeRefreshLayout userFeedRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (userFeedRefresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      StatusLayout userFeedStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (userFeedStatus == null) {
        break missingId;
      }

      // The five views are passed in lookup order, without topPanel. The CoordinatorLayout cast
      // runs only after all six lookups succeed.
      return new UserFeedBinding((CoordinatorLayout) rootView, feedHeaderText, toolbar,
          userFeedList, userFeedRefresh, userFeedStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
