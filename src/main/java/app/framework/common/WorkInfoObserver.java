/*
 * Watches a WorkManager job's WorkInfo. Once the job has succeeded, it hands the data from
 * getMainRepository to the fragment to check its dialogs for the given tag. Other states are
 * ignored.
 */
package app.framework.common;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.useraction.UserActionDialogData;

public final class WorkInfoObserver implements Observer {
  public WorkInfoObserver(final ActionDialogDelegateFragment fragment, final String tag) {
    this.fragment = fragment;
    this.tag = tag;
  }

  public final ActionDialogDelegateFragment fragment;

  public final String tag;

  @Override
  public final void onChanged(Object value) {
    // The observed LiveData must emit WorkInfo, and a null value throws at getState.
    WorkInfo info = (WorkInfo) value;
    if (info.getState() == WorkInfo.State.SUCCEEDED) {
      UserActionDialogData data = fragment.getMatrixApp().getMainRepository();
      // No dialog appears if the worker stored no data.
      if (data != null) {
        fragment.checkPageDialogs(tag, data);
      }
    }
  }
}
