package com.elritix.data;

import io.reactivex.Flowable;
import com.elritix.data.database.LocalProvider;

import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

/**
 * Builds the stream of subscribe ids for one book and the current user.
 */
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
        CoreStore providers = bdr.getProviders();
        LocalProvider local = providers.getLocalProvider();
        int userId = providers.getUserId();
        Flowable subscribeIds;
        // Which query is observed depends on whether records already exist.
        if (local.dbHolder.database.subscribeDao().hasRecords(userId, bId)) {
            CoreStore providers1 = bdr.getProviders();
            LocalProvider local1 = providers1.getLocalProvider();
            int userId1 = providers1.getUserId();
            Flowable<java.util.List<Integer>> ids = local1.dbHolder.database.subscribeDao().observeRecordIds(userId1, bId);
            subscribeIds = ids.map(list -> SubscribeIdsMapper.INSTANCE.invoke(CollectionsKt.toIntArray(list)));
        } else {
            CoreStore providers1 = bdr.getProviders();
            LocalProvider local1 = providers1.getLocalProvider();
            int userId1 = providers1.getUserId();
            Flowable<java.util.List<Integer>> ids = local1.dbHolder.database.subscribeDao().observeFallbackIds(userId1, bId);
            subscribeIds = ids.map(list -> SubscribeIdsMapper.INSTANCE.invoke(CollectionsKt.toIntArray(list)));
        }
        return subscribeIds;
    }
}
