package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;
import com.google.android.play.core.assetpacks.v0_2;

import app.entity.BookEntity;

import java.util.List;

public final class InsertBooksTask implements Runnable {
    public final List bookIds;
    public final LocalProvider provider;
    public final int userId;

    public InsertBooksTask(List bookIds, LocalProvider provider, int userId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public final void run() {
        List bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int userId = this.userId;
        l0_2.j(bookIds, "$bookIds");
        l0_2.j(provider, "this$0");
        int index = 0;
        // Despite the name, elements must be BookEntity. getLastChapterTitle is called again for
        // every book.
        for (Object book : bookIds) {
            int next = index + 1;
            if (index < 0) {
                v0_2.q0();
            }
            provider.addBookToShelf((BookEntity) book, userId, provider.getLastChapterTitle(userId));
            index = next;
        }
    }
}
