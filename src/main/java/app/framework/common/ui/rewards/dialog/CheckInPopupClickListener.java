/*
 * Handles a click on the recommendation banner in the check-in success dialog. It tries to open
 * the banner's URL through UrlRouter using the dialog's context. If openUrl reports failure, it
 * starts LoginActivity instead. On either path the dialog is then dismissed and the click is
 * handed to the Sensors Data tracker.
 */
package app.framework.common.ui.rewards.dialog;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.login.LoginActivity;
import app.model.DialogRecommendBanner;
import navigation.UrlRouter;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CheckInPopupClickListener implements View.OnClickListener {
   public final CheckInSuccessDialog dialog;
   public final DialogRecommendBanner popup;

   /**
    * The click routes first, then dismisses the dialog, then records the click for tracking.
    */
   public void onClick(View v) {
      CheckInSuccessDialog dialog = this.dialog;
      DialogRecommendBanner popup = this.popup;
      int initial = CheckInSuccessDialog.INITIAL_ZERO;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      // If either check fails, its error message names the argument by the labels "this$0" and
      // "$it".
      Intrinsics.checkNotNullParameter(popup, "$it");
      UrlRouter router = new UrlRouter();
      Context context = dialog.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // Falls back to the login screen when the banner link cannot be opened.
      if (!UrlRouter.openUrl(router, context, popup.getUrl(), "checkin_popup ")) {
         LoginActivity.Launcher companion = LoginActivity.Launcher;
         // Both contexts are read before dismiss runs, while the dialog still provides one.
         Context loginContext = dialog.requireContext();
         Intrinsics.checkNotNullExpressionValue(loginContext, "requireContext()");
         companion.start(loginContext);
      }

      // This runs on both paths, so the dialog closes whether the link opened or login was
      // started.
      dialog.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   public CheckInPopupClickListener(CheckInSuccessDialog dialog, DialogRecommendBanner popup) {
      this.dialog = dialog;
      this.popup = popup;
   }
}
