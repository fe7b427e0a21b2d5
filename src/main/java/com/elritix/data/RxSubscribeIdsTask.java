/*
 * Chooses, once per call, which subscription-id query of the local database to observe for the
 * current user and one book, and maps its output with the matching mapper.
 */
package com.elritix.data;

import com.elritix.data.database.LocalProvider;

import java.util.concurrent.Callable;

public final class RxSubscribeIdsTask implements Callable<Object> {
    public final BookDataRepository repository;
    public final int bookId;

    public RxSubscribeIdsTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public Object call() {
        final BookDataRepository bdr = repository;
        final int bId = bookId;
        DataProviders providers = bdr.providers;
        LocalProvider local = providers.local;
        // The user id is read again inside each branch rather than reused from here.
        int userId = providers.getUserId();
        yc.e_2 subscribeIds;
        // Which query is observed depends on whether records already exist.
        if (local.dbHolder.database.subscribeDao().hasRecords(userId, bId)) {
            DataProviders providers1 = bdr.providers;
            LocalProvider local1 = providers1.local;
            int userId1 = providers1.getUserId();
            // Chosen when records exist at call time; the check runs only once, so this choice is
            // not revisited if records later appear or vanish.
            yc.e_2 ids = local1.dbHolder.database.subscribeDao().observeRecordIds(userId1, bId);
            subscribeIds = ids.e(new SubscribeIdsMapper(BookDataRepository$rxSubscribeIds$1$1.INSTANCE, 4));
        } else {
            DataProviders providers1 = bdr.providers;
            LocalProvider local1 = providers1.local;
            int userId1 = providers1.getUserId();
            // Used when no record exists for this user and book; its values go through
            // FallbackIdsMapper instead of SubscribeIdsMapper.
            yc.e_2 ids = local1.dbHolder.database.subscribeDao().observeFallbackIds(userId1, bId);
            subscribeIds = ids.e(new FallbackIdsMapper(BookDataRepository$rxSubscribeIds$1$2.INSTANCE, 2));
        }
        return subscribeIds;
    }
}
