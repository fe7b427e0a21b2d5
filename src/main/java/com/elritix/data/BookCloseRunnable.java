/*
 * Action that, when run, only asks the repository's providers to refresh the balance.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class BookCloseRunnable implements Action {
    public final BookDataRepository repository;

    public BookCloseRunnable(BookDataRepository repository) {
        this.repository = repository;
    }

    @Override // Action
    public final void run() {
        BookDataRepository repository = this.repository;
        repository.getProviders().requestBalanceRefresh();
    }
}
