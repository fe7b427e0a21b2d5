package app.bookshelf;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

/**
 * What room-rxjava2's RxRoom.createFlowable does for the DAOs' Flowable queries (that artifact is
 * not on the build): runs the query on subscription and again each time one of the tables
 * changes, on the database's query executor. A query that finds nothing (null) emits nothing.
 */
public final class RxQuery {
    private RxQuery() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final String[] tables, final Callable<T> callable) {
        final Object signal = new Object();
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(signal);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(signal);
            }
        }, BackpressureStrategy.LATEST);
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return changes.subscribeOn(Schedulers.from(database.getQueryExecutor()))
                .unsubscribeOn(Schedulers.from(database.getQueryExecutor()))
                .observeOn(Schedulers.from(database.getQueryExecutor()))
                .flatMapMaybe(o -> maybe);
    }
}
