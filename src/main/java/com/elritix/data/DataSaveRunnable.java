/*
 * Action that stores a map of data for one book and chapter in the providers' cache through u,
 * together with the current time in milliseconds and the current user id.
 */
package com.elritix.data;

import io.reactivex.functions.Action;
import java.util.Map;

public final class DataSaveRunnable implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final Map data;

    public DataSaveRunnable(BookDataRepository repository, int bookId, int chapterId, Map data) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.data = data;
    }

    @Override // Action
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int chapterId = this.chapterId;
        Map data = this.data;
        // The user id is read when run is called, not at construction, so it is the providers'
        // user id at that moment.
        repository.getProviders().getCache().u(bookId, chapterId, data, System.currentTimeMillis(), repository.getProviders().getUserId());
    }
}
