package com.elritix.data;

import io.reactivex.functions.Action;
import com.elritix.data.database.LocalProvider;

public final class BookActionRunnable implements Action {
    public final int kind;
    public final BookDataRepository repository;
    public final int bookId;

    public BookActionRunnable(BookDataRepository repository, int bookId, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override // Action
    public final void run() {
        // Kind 0 clears the book's content and the current user's record for it; any other kind
        // requests a balance refresh, then deletes the book for that user.
        switch (kind) {
            case 0: {
                BookDataRepository repository = this.repository;
                int bookId = this.bookId;
                CoreStore providers = repository.getProviders();
                LocalProvider localProvider = providers.getLocalProvider();
                int userId = providers.getUserId();
                // Content (the cached catalog and chapters) is deleted by bookId alone, while the
                // record delete below is also scoped to userId.
                repository.removeBook(bookId);
                localProvider.dbHolder.database.bookRecordDao().delete(userId, bookId);
                return;
            }
            default: {
                BookDataRepository repository = this.repository;
                int bookId = this.bookId;
                repository.getProviders().requestBalanceRefresh();
                repository.deleteBook(bookId);
                return;
            }
        }
    }
}
