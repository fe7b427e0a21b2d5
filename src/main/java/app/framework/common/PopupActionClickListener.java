/*
 * Responds to a tap on a popup action by routing the detail's action URL through a fresh
 * UrlRouter, with popup as the source label. If the router reports success, the dialog is
 * dismissed. Otherwise the login screen is started and the dialog stays open. The click is
 * reported to analytics in either case.
 */
package app.framework.common;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.login.LoginActivity;
import app.framework.common.view.actiondialog.ActionDialogView;
import navigation.UrlRouter;
import app.useraction.UserActionPopActionDetail;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PopupActionClickListener implements View.OnClickListener {
  public PopupActionClickListener(final ActionDialogDelegateFragment fragment,
      final UserActionPopActionDetail detail, final ActionDialogView dialog) {
    this.fragment = fragment;
    this.detail = detail;
    this.dialog = dialog;
  }

  public final ActionDialogDelegateFragment fragment;

  public final UserActionPopActionDetail detail;

  public final ActionDialogView dialog;

  @Override
  public final void onClick(View it) {
    // A new router is built per click, so no router state carries over between taps.
    UrlRouter router = new UrlRouter();
    // requireContext throws IllegalStateException when the fragment is no longer attached.
    Context context = fragment.requireContext();
    // Opens the login screen when the router returns false.
    if (!UrlRouter.openUrl(router, context, detail.getAction(), "popup")) {
      LoginActivity.Launcher.start(fragment.requireContext());
    } else {
      dialog.dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it);
  }
}
