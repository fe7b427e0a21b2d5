/*
 * Handles a click on an action-dialog button, using its type string to decide whether to leave the
 * current screen. The exit variants either press back or finish the host activity, depending on
 * whether the page is one of the tab names. The enter and unlock types do nothing. Every click is
 * then reported to the Sensors analytics helper.
 */
package app.framework.common;

import android.view.View;

import app.framework.common.view.actiondialog.FragmentPageNames;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExitTypeClickListener implements View.OnClickListener {
  public ExitTypeClickListener(final String type, final String page,
      final ActionDialogDelegateFragment fragment) {
    this.type = type;
    this.page = page;
    this.fragment = fragment;
  }

  public final String type;

  public final String page;

  public final ActionDialogDelegateFragment fragment;

  @Override
  public final void onClick(View it) {
    // The type must not be null, because a string switch on null throws NullPointerException.
    switch (type) {
      case "exit_from_unlock":
      case "enter":
        break;
      case "exit":
      case "exit_from_vip":
      case "exit_from_free":
        // Pages other than the tabs go back instead of closing the activity.
        if (!kotlin.collections.ArraysKt.contains(FragmentPageNames.INSTANCE.getTAB_NAMES(), page)) {
          fragment.requireActivity().onBackPressed();
        } else {
          fragment.requireActivity().finish();
        }
        break;
      default:
        break;
    }
    // Runs after the switch for every type, unknown ones included.
    SensorsDataAutoTrackHelper.trackViewOnClick(it);
  }
}
