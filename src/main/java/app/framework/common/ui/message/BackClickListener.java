/*
 * Handles a click for NotificationFragment. In edit mode the click only leaves edit mode;
 * otherwise it sends a back press to the hosting activity. Either way the click is then reported
 * to the analytics tracker.
 */
package app.framework.common.ui.message;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BackClickListener implements View.OnClickListener {

   public final NotificationFragment fragment;

   public BackClickListener(NotificationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      NotificationFragment fragment = this.fragment;
      NotificationFragment.Companion companion = NotificationFragment.Companion;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Edit mode is checked first, so a click on an edit screen never closes it.
      if (fragment.inEditMode) {
         fragment.exitEditMode();
      } else {
         fragment.requireActivity().onBackPressed();
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }
}
