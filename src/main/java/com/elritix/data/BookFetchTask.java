/*
 * Builds, for one book id, a pipeline that yields either the book record or its chapter catalog,
 * chosen by kind. Both paths read local data first: the database row for the book, or the catalog
 * cache for its chapters. When that data cannot be used or a refresh is forced, the pipeline
 * starts from a remote call and attaches an error fallback built from the local data. Otherwise it
 * wraps the local data directly. The pipeline itself is returned, typed as Object, so callers cast
 * it.
 */
package com.elritix.data;

import app.framework.common.ui.activitycenter.SwitchedActivityCenterFunction;
import app.framework.common.ui.bookdetail.SwitchedBookDetailFunction;
import app.framework.common.ui.discover.SwitchedDiscoverFunction;
import app.framework.common.ui.download.SwitchedDownloadFunction;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleErrorResolver;
import com.elritix.data.network.model.SimpleChapterModel;

import app.entity.BookEntity;

import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.internal.operators.single.d_2;
import io.reactivex.internal.operators.single.i_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

// Kind 0 loads the book, any other kind loads the book catalog.
public final class BookFetchTask implements Callable<Object> {

    public final boolean forceNetwork;
    public final int bookId;
    public final BookDataRepository repository;
    public final int kind;

    /**
     * Stores the arguments only, and no lookup happens until call(). Any kind other than 0 selects
     * the catalog path.
     */
    public BookFetchTask(BookDataRepository repository, int bookId, boolean forceNetwork,
                  int kind) {
        this.kind = kind;
        this.repository = repository;
        this.bookId = bookId;
        this.forceNetwork = forceNetwork;
    }

    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 0:{
        final BookDataRepository bdr = repository;
        final int bId = bookId;
        final boolean forceNetwork = this.forceNetwork;
        // Null when no row exists for the id; the condition below then short-circuits to the
        // network path before any field of the entity is read.
        BookEntity bookEntity = bdr.providers.local.dbHolder.database.bookDao().getBook(bId);
        i_2 bookDetail;
        // The cached book is used only while it is fresh and no refresh is requested.
        if (bookEntity == null || System.currentTimeMillis() -
                bookEntity.bookUpdateTime * 1000L > bdr.cacheDurationMillis || forceNetwork ||
                bookEntity.bookUpdateState) {
            // Worked example: bookUpdateTime is compared in seconds against the current time in
            // milliseconds, so an update 700 s ago gives 700,000 ms, and with cacheDurationMillis
            // at 600,000 the row counts as stale and this request is made.
            yc.s_2 net = bdr.providers.remoteProvider.api.getBookDetail(bId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            yc.s_2 transformed = net.c(SingleErrorResolver.INSTANCE);
            i_2 so = new i_2<>(transformed, new SwitchedActivityCenterFunction(
                    new BookDataRepository$getBook$1$1(bdr), 15));
            // SingleResumeNext replaces an error from the stages above with the Single its
            // function returns; that function is given the cached entity, which is null when no
            // row was stored.
            SingleResumeNext fallback = new SingleResumeNext<>(so, new SwitchedDiscoverFunction(
                    new BookDataRepository$getBook$1$2(bookEntity), 14));
            bookDetail = new i_2<>(fallback, new SwitchedDownloadFunction(
                    BookDataRepository$getBook$1$3.INSTANCE, 17));
        } else {
            // Fresh cache path: no network call is made, and the stored entity is wrapped and
            // passed through its own conversion function.
            yc.s_2 local = yc.s_2.l(bookEntity);
            bookDetail = new i_2<>(local, new SwitchedBookDetailFunction(
                    BookDataRepository$getBook$1$4.INSTANCE, 20));
        }
        return bookDetail;
    }
            default:{
        final BookDataRepository bdr = repository;
        final int bId = bookId;
        final boolean forceNetwork = this.forceNetwork;
        List cached =
                bdr.providers.cache.getCatalog(bId);
        // A missing cache entry becomes an empty list, so the single isEmpty check below covers
        // both null and empty.
        if (cached == null) {
            cached = EmptyList.INSTANCE;
        }
        yc.s_2 catalog;
        // Example: with forceNetwork false and 12 cached chapters the network is skipped; with
        // forceNetwork true those 12 are kept for the error fallback below.
        if (forceNetwork || cached.isEmpty()) {
            yc.s_2 net = bdr.providers.remoteProvider.api.getBookCatalog(bId, 0, null);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            yc.s_2 transformed = net.c(SingleErrorResolver.INSTANCE);
            d_2 saved = new d_2<>(transformed, new RepositoryCallback(
                    new BookDataRepository$getBookCatalog$1$1(bdr, bId), 0));
            i_2 model = new i_2<>(saved, new ShelfResultMapper(
                    new BookDataRepository$getBookCatalog$1$2(bId), 4));
            // On an error from the remote stages, the fallback function receives the cached list
            // and the book id; after a forced refresh that is the previously cached catalog,
            // otherwise it is empty.
            catalog = new SingleResumeNext<>(model, new RepositoryCallback(
                    new BookDataRepository$getBookCatalog$1$3(cached, bId), 4));
        } else {
            ArrayList result = new ArrayList<>(kotlin.collections.o_2.v0(cached, 10));
            Iterator iterator = cached.iterator();
            while (iterator.hasNext()) {
                // The cast throws ClassCastException if the cache holds any other element type;
                // each chapter is converted together with the book id.
                SimpleChapterModel simple = (SimpleChapterModel) iterator.next();
                result.add(com.bumptech.glide.e_2.r0(simple, bId));
            }
            catalog = yc.s_2.l(result);
        }
        return catalog;
    }
        }
    }
}
