/*
 * Action that requests a balance refresh and then deletes the given chapters of one book for the
 * current user. The chapter id array is held by reference and passed on as given.
 */
package com.elritix.data;

import cd.a_2;

public final class ChapterIdsRunnable implements a_2 {
    public final BookDataRepository repository;
    public final int bookId;
    public final int[] chapterIds;

    public ChapterIdsRunnable(BookDataRepository repository, int bookId, int[] chapterIds) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterIds = chapterIds;
    }

    @Override // cd.a_2
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int[] ids = this.chapterIds;
        // The refresh comes before the delete, in the same order as BookActionRunnable's non-zero
        // kind.
        repository.providers.requestBalanceRefresh();
        CoreStore providers = repository.providers;
        providers.localProvider.deleteChapters(providers.getUserId(), bookId, ids);
    }
}
