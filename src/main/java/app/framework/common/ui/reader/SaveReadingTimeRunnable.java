package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;


/**
 * Completion step that saves a reading time for index. When notify is set, it also pushes a time
 * value to pageSubject.
 */
public final class SaveReadingTimeRunnable implements io.reactivex.functions.Action {
    public final ReportingViewModel reader;
    public final int index;
    public final boolean notify;

    public SaveReadingTimeRunnable(ReportingViewModel reader, int index, boolean notify) {
        this.reader = reader;
        this.index = index;
        this.notify = notify;
    }

    @Override // functions.CompletionAction
    public final void run() {
        ReportingViewModel this$0 = this.reader;
        int i = this.index;
        boolean z = this.notify;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int currentTimeMillis = (int) (System.currentTimeMillis() / 1000L);
        this$0.getRepository().saveReadingTime(currentTimeMillis, i);
        if (z) {
            // The clock is read a second time here, so the pushed value can differ from the one
            // saved above.
            this$0.getPageSubject().onNext(Integer.valueOf((int) (System.currentTimeMillis() / 1000L)));
        }
    }
}
