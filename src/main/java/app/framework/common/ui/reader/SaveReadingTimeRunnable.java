/*
 * Completion action that saves a reading-time value for an index through the tracker's repository.
 * When notify is true, it also pushes a value to pageSubject.
 */
package app.framework.common.ui.reader;

import com.airbnb.epoxy.l0_2;

import functions.CompletionAction;

public final class SaveReadingTimeRunnable implements CompletionAction {
    public final ReadingTimeTracker reader;
    public final int index;
    public final boolean notify;

    public SaveReadingTimeRunnable(ReadingTimeTracker reader, int index, boolean notify) {
        this.reader = reader;
        this.index = index;
        this.notify = notify;
    }

    @Override // functions.CompletionAction
    public final void run() {
        ReadingTimeTracker this$0 = this.reader;
        int i = this.index;
        boolean z = this.notify;
        l0_2.j(this$0, "this$0");
        // The current milliseconds pass through b_2.o, are divided by 1000 and narrowed to int.
        // The same computation is repeated for pageSubject, so the saved and emitted values can
        // differ if a second boundary passes between the two calls.
        int currentTimeMillis = (int) (com.facebook.appevents.cloudbridge.b_2.o(System.currentTimeMillis()) / 1000L);
        this$0.repository.saveReadingTime(currentTimeMillis, i);
        if (z) {
            this$0.pageSubject.onNext(Integer.valueOf((int) (com.facebook.appevents.cloudbridge.b_2.o(System.currentTimeMillis()) / 1000L)));
        }
    }
}
