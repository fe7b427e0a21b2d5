/*
 * Sends a cancel click to the RetainConfirmDialog callback's onCancel, then reports the click to
 * SensorsData.
 */
package app.framework.common.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PaymentCancelClickListener implements View.OnClickListener {
   public final RetainConfirmDialog dialog;

   @Override
   public final void onClick(View view) {
      RetainConfirmDialog dialog = this.dialog;
      // The callback is read at click time, so one set after construction is used; with none set,
      // only the tracking call runs.
      RetainConfirmDialog.RetainConfirmCallback listener = dialog.getCallback();
      if (listener != null) {
         listener.onCancel();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public PaymentCancelClickListener(RetainConfirmDialog dialog) {
      this.dialog = dialog;
   }
}
