/*
 * Handles a pull-to-refresh on the notification list. Outside edit mode it asks the fragment's
 * view model to refresh. In edit mode it stops the refresh indicator at once, so no reload starts.
 */
package app.framework.common.ui.message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MessageListBinding;
import androidx.viewbinding.ViewBinding;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

   public final NotificationFragment fragment;

   public RefreshListener(NotificationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      NotificationFragment fragment = this.fragment;
      NotificationFragment.Companion companion = NotificationFragment.Companion;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (fragment.inEditMode) {
         ViewBinding binding = fragment.binding;
         // The null check throws if the view binding has already been cleared.
         Intrinsics.checkNotNull(binding);
         ((MessageListBinding) binding).messageListRefresh.setRefreshing(false);
      } else {
         fragment.getViewModel().refresh();
      }
   }
}
