/*
 * Observes a list of WorkManager WorkInfo entries and keeps the fragment's isDownloading flag in
 * step with the state of the first entry. An empty list or a finished work clears the flag, a
 * RUNNING work sets it, and any other state keeps the value from the previous update.
 */
package app.framework.common.ui.reader;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

public final class DownloadWorkObserver implements Observer {
    public final ReaderFragment fragment;

    public DownloadWorkObserver(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ReaderFragment readerFragment = this.fragment;
        List list = (List) obj;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // No work in the list means nothing is downloading, so the flag is cleared and the method
        // returns before indexing into the list.
        if (list.isEmpty()) {
            readerFragment.isDownloading = false;
            return;
        }
        // Only the first WorkInfo is read; any further entries in the list are ignored.
        WorkInfo workInfo = (WorkInfo) list.get(0);
        WorkInfo.State state = workInfo.getState();
        // Succeeded and failed both clear the flag. Other states, such as enqueued or blocked,
        // leave it unchanged.
        // A cancelled work clears it too.
        if (state == WorkInfo.State.SUCCEEDED) {
            readerFragment.isDownloading = false;
        }
        if (state == WorkInfo.State.FAILED) {
            readerFragment.isDownloading = false;
        }
        if (state == WorkInfo.State.CANCELLED) {
            readerFragment.isDownloading = false;
        }
        if (state == WorkInfo.State.RUNNING) {
            // The progress value is read but not used.
            Object progressValue = workInfo.getProgress().getKeyValueMap().get("download_progress");
            // A missing key or a value that is not a Float yields null, so the cast never throws.
            Float progress = progressValue instanceof Float ? (Float) progressValue : null;
            if (progress != null) {
                progress.floatValue();
            }
            // The flag is set on every RUNNING update, including ones that carry no progress data.
            readerFragment.isDownloading = true;
        }
    }
}
