package com.elritix.data;

import io.reactivex.Single;
import com.elritix.common.transform.ExceptionTransform;

import app.entity.BookEntity;

import java.util.concurrent.Callable;

/**
 * Loads one book for the shelf repository, serving the local row while it is fresh.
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
        // The book row is read at once, on the thread that runs call.
        BookEntity bookEntity = bdr.getDataSources().getLocalProvider().dbHolder.database.bookDao().getBook(bId);
        // bookUpdateTime is in seconds. For example, 2,000 s becomes 2,000,000 ms, and with an
        // expiryMillis of 600,000 the row goes stale after 2,600,000 ms. A true bookUpdateState
        // also forces a request.
        Single book;
        // The cached book is used only while it is fresh and no refresh is requested.
        if (bookEntity == null || System.currentTimeMillis() -
                bookEntity.getBookUpdateTime() * 1000L > bdr.getExpiryMillis() || forceNetwork ||
                bookEntity.getBookUpdateState()) {
            Single<com.elritix.data.network.model.BookModel> net = bdr.getDataSources().getRemoteProvider().getApi().getBookDetail(bId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<com.elritix.data.network.model.BookModel> transformed = net.compose(exceptionTransform.SingleErrorResolver());
            Single<BookEntity> mapped = transformed.map(new BookModelSaver(bdr)::invoke);
            // The fallback holds the entity read above, which is null when no row exists.
            GetBookFallback onError = new GetBookFallback(bookEntity);
            Single<BookEntity> fallback = mapped.onErrorResumeNext(e -> (io.reactivex.SingleSource<BookEntity>) onError.invoke(e));
            book = fallback.map(BookEntityToBookMapper.INSTANCE::invoke);
        } else {
            book = Single.just(bookEntity).map(BookEntityToBookMapperAlt.INSTANCE::invoke);
        }
        return book;
    }
}
