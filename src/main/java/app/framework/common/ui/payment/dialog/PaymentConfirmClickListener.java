/*
 * Sends a click to the RetainConfirmDialog callback's onConfirm, then reports the click to
 * SensorsData.
 */
package app.framework.common.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PaymentConfirmClickListener implements View.OnClickListener {
   public final RetainConfirmDialog dialog;

   @Override
   public final void onClick(View view) {
      RetainConfirmDialog dialog = this.dialog;
      // The callback is read on each click rather than stored, so a callback replaced later takes
      // effect; a null callback skips straight to tracking.
      RetainConfirmDialog.RetainConfirmCallback listener = dialog.getCallback();
      if (listener != null) {
         listener.onConfirm();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public PaymentConfirmClickListener(RetainConfirmDialog dialog) {
      this.dialog = dialog;
   }
}
