/*
 * Collects the views of a message list screen whose root is a CoordinatorLayout. bind looks up
 * each id under the given root and wraps the view found at header_root in its own
 * NotificationsBinding. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id whose lookup came back null. The constructor only
 * stores what it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view. Its root is the view bind found at header_root.
   */
  @NonNull
  public final NotificationsBinding header;

  @NonNull
  public final EpoxyRecyclerView messageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout messageListRefresh;

  @NonNull
  public final StatusLayout messageListState;

  @NonNull
  public final StatusLayout messagePageState;

  @NonNull
  public final Toolbar toolbar;

  public MessageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NotificationsBinding header, @NonNull EpoxyRecyclerView messageList,
      @NonNull ScrollChildSwipeRefreshLayout messageListRefresh,
      @NonNull StatusLayout messageListState, @NonNull StatusLayout messagePageState,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.messageList = messageList;
    this.messageListRefresh = messageListRefresh;
    this.messageListState = messageListState;
    this.messagePageState = messagePageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path reports the id that failed.
    int id;
    missingId: {
      id = R.id.header_root;
      View headerRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }
      // Built from headerRoot immediately after it is found, before the remaining lookups run.
      NotificationsBinding header = NotificationsBinding.bind(headerRoot);

      id = R.id.message_list;
      EpoxyRecyclerView messageList = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_list_refresh;
      ScrollChildSwipeRefreshLayout messageListRefresh = (ScrollChildSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageListRefresh == null) {
        break missingId;
      }

      id = R.id.message_list_state;
      StatusLayout messageListState = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageListState == null) {
        break missingId;
      }

      // The two StatusLayout fields are filled from different ids, message_list_state and
      // message_page_state. The constructor's parameter order is what keeps them apart.
      id = R.id.message_page_state;
      StatusLayout messagePageState = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messagePageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up with an id from com.appsflyer.R. This view must be present for binding to
      // succeed, like those above.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, once every lookup has succeeded.
      return new MessageListBinding((CoordinatorLayout) rootView, header, messageList,
          messageListRefresh, messageListState, messagePageState, toolbar);
    }
    // Turns the failing id into its resource name, e.g. a name ending in id/message_list when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
