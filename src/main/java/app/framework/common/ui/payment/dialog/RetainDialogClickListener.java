/*
 * Sends a click on the RetainDialog to its listener's onConfirm, then reports the click to
 * SensorsData.
 */
package app.framework.common.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RetainDialogClickListener implements View.OnClickListener {
   public final RetainDialog dialog;

   @Override
   public final void onClick(View view) {
      RetainDialog dialog = this.dialog;
      // Looked up when clicked; if no listener is set, the click is still tracked.
      RetainDialog.Listener listener = dialog.getListener();
      if (listener != null) {
         listener.onConfirm();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public RetainDialogClickListener(RetainDialog dialog) {
      this.dialog = dialog;
   }
}
