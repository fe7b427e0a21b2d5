/*
 * Builds a pipeline that yields one book record for the shelf repository, using the same freshness
 * rule as the book-detail path. The stored row is used only when it is present, recent and not
 * flagged. Otherwise the remote detail call runs, and its error fallback receives the row.
 */
package com.elritix.data;

import app.framework.common.ui.activitycenter.SwitchedActivityCenterFunction;
import app.framework.common.ui.bookdetail.SwitchedBookDetailFunction;
import app.framework.common.ui.discover.SwitchedDiscoverFunction;
import app.framework.common.ui.download.SwitchedDownloadFunction;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleErrorResolver;

import app.entity.BookEntity;

import java.util.concurrent.Callable;

/**
 * Holds its inputs until call(), so the age check against expiryMillis uses the time at which
 * call() runs.
 */
public final class BookShelfFetchTask implements Callable<Object> {

    public final boolean forceNetwork;
    public final int bookId;
    public final BookShelfDataRepository repository;

    public BookShelfFetchTask(BookShelfDataRepository repository, int bookId, boolean forceNetwork) {
        this.repository = repository;
        this.bookId = bookId;
        this.forceNetwork = forceNetwork;
    }

    @Override
    public Object call() {
        final BookShelfDataRepository bdr = repository;
        final int bId = bookId;
        final boolean forceNetwork = this.forceNetwork;
        // Null when the book is not stored, which sends the condition below straight to the
        // network.
        BookEntity bookEntity = bdr.dataSources.local.dbHolder.database.bookDao().getBook(bId);
        yc.s_2 book;
        // The cached book is used only while it is fresh and no refresh is requested.
        if (bookEntity == null || System.currentTimeMillis() -
                bookEntity.bookUpdateTime * 1000L > bdr.expiryMillis || forceNetwork ||
                bookEntity.bookUpdateState) {
            yc.s_2 net = bdr.dataSources.remoteProvider.api.getBookDetail(bId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            yc.s_2 transformed = net.c(SingleErrorResolver.INSTANCE);
            yc.s_2 mapped = transformed.m(new SwitchedActivityCenterFunction(
                    new BookShelfDataRepository$getBook$1$1(bdr), 18));
            // The fallback stage is built from the cached entity, which is null when no row was
            // found.
            yc.s_2 fallback = mapped.o(new SwitchedDiscoverFunction(
                    new BookShelfDataRepository$getBook$1$2(bookEntity), 17));
            book = fallback.m(new SwitchedDownloadFunction(
                    BookShelfDataRepository$getBook$1$3.INSTANCE, 20));
        } else {
            // No request is made here; the stored entity is wrapped and converted.
            book = yc.s_2.l(bookEntity).m(new SwitchedBookDetailFunction(
                    BookShelfDataRepository$getBook$1$4.INSTANCE, 23));
        }
        return book;
    }
}
