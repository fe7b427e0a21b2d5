package app.framework.common.ui.library;

import android.database.sqlite.SQLiteDatabase;

import com.airbnb.epoxy.l0_2;
import com.google.firebase.crashlytics.internal.common.x_2;

import app.framework.common.ResultMapper;
import app.model.ActOperationList;
import persistence.EventStore;
import runtime.TransportContext;
import scheduling.Uploader;
import synchronization.Guard;
import tasks.CompletionSource;
import transport.Encoding;
import transport.ScheduleCallback;

import elritix.io.component.widget.BannerView;

// Shared callback; which interface is used decides how the two captured values are read.
public final class LibraryCallback implements BannerView.OnBannerClickListener, Guard.CriticalSection,
        EventStore.Function, ScheduleCallback {
    /**
     * What these two values hold depends on which interface method is called; each method casts
     * them to its own types.
     */
    public final Object first;
    public final Object second;

    public LibraryCallback(Object obj, Object obj2) {
        first = obj;
        second = obj2;
    }

    @Override
    public final void onBannerClick(int position) {
        LibraryFragment libraryFragment = (LibraryFragment) first;
        ActOperationList actOperationList = (ActOperationList) second;
        int i2 = LibraryFragment.INITIAL_INDEX;
        l0_2.j(libraryFragment, "this$0");
        l0_2.j(actOperationList, "$it");
        // The position indexes the banner list three times, so a position outside the list throws.
        libraryFragment.getSensorsViewModel().trackBannerClick("2", String.valueOf(actOperationList.list.get(position).id), String.valueOf(position), true, actOperationList.list.get(position).className, String.valueOf(actOperationList.list.get(position).authorName));
    }

    @Override
    public final void onSchedule(Exception exc) {
        CompletionSource emitter = (CompletionSource) first;
        x_2 report = (x_2) second;
        // A null exception counts as success, and the captured second value becomes the result.
        if (exc != null) {
            emitter.trySetException(exc);
        } else {
            emitter.trySetResult(report);
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) first;
        TransportContext transportContext = (TransportContext) second;
        // Returns whatever the event store reports for this context.
        return uploader.eventStore.hasPendingEventsFor(transportContext);
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) first;
        TransportContext transportContext = (TransportContext) second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.ENCODING;
        Long contextId = eventStore.getTransportContextId(sQLiteDatabase, transportContext);
        // A context that has no id stored cannot have events, so this skips the query.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 is enough because only whether a row exists matters, not how many rows there
        // are.
        return EventStore.tryWithCursor(eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), ResultMapper.CURSOR_ADVANCE);
    }
}
