/*
 * Runs one of two local deletions for a single book and the current user, picked by kind. Kind 0
 * removes the book's stored content and the user's book record straight through the database DAOs.
 * Every other kind first requests a balance refresh and then deletes the book through
 * LocalProvider.
 */
package com.elritix.data;

import com.elritix.data.database.LocalProvider;

import cd.a_2;

public final class BookActionRunnable implements a_2 {
    public final int kind;
    public final BookDataRepository repository;
    public final int bookId;

    public BookActionRunnable(BookDataRepository repository, int bookId, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override // cd.a_2
    public final void run() {
        switch (kind) {
            case 0: {
                BookDataRepository repository = this.repository;
                int bookId = this.bookId;
                CoreStore providers = repository.providers;
                LocalProvider localProvider = providers.localProvider;
                // The user id is read once, before either delete, so both statements use the same
                // user.
                int userId = providers.getUserId();
                localProvider.dbHolder.db.contentDao().deleteByBook(bookId);
                localProvider.dbHolder.db.bookRecordDao().delete(bookId, userId);
                return;
            }
            default: {
                BookDataRepository repository = this.repository;
                int bookId = this.bookId;
                // The refresh request is made before the delete, so it is still issued if
                // deleteBook throws.
                repository.providers.requestBalanceRefresh();
                CoreStore providers = repository.providers;
                providers.localProvider.deleteBook(providers.getUserId(), bookId);
                return;
            }
        }
    }
}
