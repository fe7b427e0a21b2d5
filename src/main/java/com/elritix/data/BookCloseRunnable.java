package com.elritix.data;

import cd.a_2;

public final class BookCloseRunnable implements a_2 {
    public final BookDataRepository repository;

    public BookCloseRunnable(BookDataRepository repository) {
        this.repository = repository;
    }

    /**
     * Only asks for a balance refresh; unlike BookActionRunnable, it deletes nothing locally.
     */
    @Override // cd.a_2
    public final void run() {
        BookDataRepository repository = this.repository;
        repository.providers.requestBalanceRefresh();
    }
}
