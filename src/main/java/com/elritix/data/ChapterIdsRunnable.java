package com.elritix.data;

import io.reactivex.functions.Action;

public final class ChapterIdsRunnable implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int[] chapterIds;

    public ChapterIdsRunnable(BookDataRepository repository, int bookId, int[] chapterIds) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterIds = chapterIds;
    }

    @Override // Action
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int[] ids = this.chapterIds;
        // The balance refresh is requested before the bought chapters are recorded, for the
        // current user and the ids given only.
        repository.getProviders().requestBalanceRefresh();
        CoreStore providers = repository.getProviders();
        providers.getLocalProvider().removeBooksFromShelf(providers.getUserId(), bookId, ids);
    }
}
