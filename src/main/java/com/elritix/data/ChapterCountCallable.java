/*
 * Deferred lookup that adds a base chapter count to a per-book one and, when the total allows,
 * returns the remote book comments request for that total. Nothing touches the database or the
 * network until call runs.
 */
package com.elritix.data;

import io.reactivex.Single;
import dao.ChapterCountDao;

import entity.ChapterCount;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class ChapterCountCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;
    public final int limit;
    public final boolean allowEmpty;

    public ChapterCountCallable(BookDataRepository repository, int bookId, int limit, boolean allowEmpty) {
        this.repository = repository;
        this.bookId = bookId;
        this.limit = limit;
        this.allowEmpty = allowEmpty;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int limit = this.limit;
        boolean allowEmpty = this.allowEmpty;
        ChapterCountDao localChapterCountDao = repository.providers.localProvider.dbHolder.db.chapterCountDao();
        // The row stored under book id 0 supplies the base count; when that row is absent the base
        // is 0.
        ChapterCount find = localChapterCountDao.find(0, limit);
        int baseCount = find == null ? 0 : find.count;
        ChapterCount find2 = localChapterCountDao.find(bookId, limit);
        if (find2 == null) {
            // A missing per-book row is replaced by a fresh ChapterCount so merge below always
            // gets an object.
            find2 = new ChapterCount(limit, bookId, 12);
        }
        // The count handed to merge is the book count plus the base, e.g. 5 + 3 = 8; the total is
        // read from the merged result.
        int total = ChapterCount.merge(find2, 0, find2.count + baseCount, 7).count;
        // A total of zero or less fails with NoSuchElementException unless allowEmpty is set; the
        // error is returned wrapped by Single.h, not thrown.
        if (total <= 0 && !allowEmpty) {
            return Single.h(new NoSuchElementException());
        }
        return repository.providers.remote.bookRepository.getBookComments(total);
    }
}
