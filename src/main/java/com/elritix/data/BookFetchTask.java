package com.elritix.data;

import io.reactivex.Single;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.SimpleChapterModel;

import app.entity.BookEntity;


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
        // The book row is read at once, on the thread that runs call.
        BookEntity bookEntity = bdr.getProviders().getLocalProvider().dbHolder.database.bookDao().getBook(bId);
        // bookUpdateTime is in seconds, so it is scaled to milliseconds. For example, 1,000,000 s
        // becomes 1,000,000,000 ms, and with a cacheDurationMillis of 3,600,000 the row goes stale
        // after 1,003,600,000 ms. A true bookUpdateState also forces a request.
        Single bookDetail;
        // The cached book is used only while it is fresh and no refresh is requested.
        if (bookEntity == null || System.currentTimeMillis() -
                bookEntity.getBookUpdateTime() * 1000L > bdr.getCacheDurationMillis() || forceNetwork ||
                bookEntity.getBookUpdateState()) {
            Single<com.elritix.data.network.model.BookModel> net = bdr.getProviders().getRemoteProvider().getApi().getBookDetail(bId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<com.elritix.data.network.model.BookModel> transformed = net.compose(exceptionTransform.SingleErrorResolver());
            BookModelToEntitySaver saver = new BookModelToEntitySaver(bdr);
            Single<BookEntity> so = transformed.map(saver::invoke);
            // The resume handler holds the entity read above, which is null when no row exists.
            GetBookFallback onError = new GetBookFallback(bookEntity);
            Single<BookEntity> fallback = so.onErrorResumeNext(e -> (io.reactivex.SingleSource<BookEntity>) onError.invoke(e));
            bookDetail = fallback.map(BookEntityToBook.INSTANCE::invoke);
        } else {
            Single<BookEntity> local = Single.just(bookEntity);
            bookDetail = local.map(BookEntityToBookAlt.INSTANCE::invoke);
        }
        return bookDetail;
    }
            default:{
        final BookDataRepository bdr = repository;
        final int bId = bookId;
        final boolean forceNetwork = this.forceNetwork;
        List cached =
                bdr.getProviders().getCache().e(bId);
        // A missing catalog counts as empty, so it takes the network path.
        if (cached == null) {
            cached = EmptyList.INSTANCE;
        }
        Single catalog;
        // Requests the catalog with arguments 0 and null.
        if (forceNetwork || cached.isEmpty()) {
            Single<com.elritix.data.network.model.SimpleBookCatalogModel> net = bdr.getProviders().getRemoteProvider().getApi().getSimpleChapters(bId, 0, null);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<com.elritix.data.network.model.SimpleBookCatalogModel> transformed = net.compose(exceptionTransform.SingleErrorResolver());
            BookCatalogSaver saver = new BookCatalogSaver(bdr, bId);
            Single<com.elritix.data.network.model.SimpleBookCatalogModel> saved = transformed.doOnSuccess(saver::invoke);
            Single<List<app.model.Chapter>> model = saved.map(new BookCatalogChapterMapper(bId)::invoke);
            // The resume handler gets the cached list. That list is non-empty here only when
            // forceNetwork was set.
            BookCatalogFallback onError = new BookCatalogFallback(cached, bId);
            catalog = model.onErrorResumeNext(e -> (io.reactivex.SingleSource<List<app.model.Chapter>>) onError.invoke(e));
        } else {
            // Each cached chapter is converted together with the book id, in the cached order.
            ArrayList result = new ArrayList<>(cached.size());
            Iterator iterator = cached.iterator();
            while (iterator.hasNext()) {
                SimpleChapterModel simple = (SimpleChapterModel) iterator.next();
                app.model.SimpleChapter s = com.bumptech.glide.e_2.r0(simple, bId);
                result.add(new app.model.Chapter(s.getId(), s.getBookId(), s.getTitle(), s.getVip(), 0, 0, 0, 0, s.getPrice()));
            }
            catalog = Single.just(result);
        }
        return catalog;
    }
        }
    }
}
