/*
 * Builds, for one book and chapter, a pipeline that either loads the chapter detail or produces an
 * unlock result, chosen by kind. Both paths read the cached chapter model first and pick one of
 * three cases: no usable cache, a cache without a next chapter, or a complete cache. The first two
 * cases call fetchChapterDetail and attach a success handler built from the notify flag, the
 * repository and the book id. The third case needs no request. The detail path also keeps an
 * existing cached model as the value used when the request fails.
 */
package com.elritix.data;

import io.reactivex.Single;
import app.framework.common.ui.activitycenter.SwitchedActivityCenterFunction;
import app.framework.common.ui.bookdetail.SwitchedBookDetailFunction;
import app.framework.common.ui.discover.SwitchedDiscoverFunction;
import app.framework.common.ui.download.SwitchedDownloadFunction;
import app.framework.common.ui.profile.SwitchedProfileCallback;
import app.framework.common.ui.profile.nickname.SwitchedNicknameCallback;
import app.framework.common.ui.ranking.SwitchedCallbackConsumer;
import app.framework.common.ui.wallet.SwitchedWalletCallback;
import com.elritix.data.network.model.ChapterDetailModel;

import io.reactivex.internal.operators.single.d_2;
import io.reactivex.internal.operators.single.i_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.model.ChapterUnlock;

// Kind 0 loads the chapter detail, any other kind tries to unlock the chapter.
public final class ChapterDetailTask implements Callable<Object> {

    public final boolean notifyError;
    public final boolean fromCache;
    public final boolean preload;
    public final boolean skipPaid;
    public final int chapterId;
    public final int bookId;
    public final BookDataRepository repository;
    public final int kind;

    /**
     * Stores the arguments only; kind 0 selects the detail path and any other value selects the
     * unlock path.
     */
    public ChapterDetailTask(BookDataRepository repository, int bookId, int chapterId,
                      boolean skipPaid, boolean preload, boolean fromCache, boolean notifyError,
                      int kind) {
        this.kind = kind;
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.skipPaid = skipPaid;
        this.preload = preload;
        this.fromCache = fromCache;
        this.notifyError = notifyError;
    }

    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 0:{
        final BookDataRepository bdr = repository;
        final int bId = bookId, cId = chapterId;
        // The locals are renamed from the fields: ignoreNetworkError2Code holds preload, preload
        // holds fromCache, and force holds notifyError, so the third and fourth arguments of
        // fetchChapterDetail are the preload and fromCache fields.
        final boolean skipped = skipPaid, ignoreNetworkError2Code = preload, preload = fromCache,
                force = notifyError;

        ChapterDetailModel source = bdr.providers.cache.getChapterDetail(bId, cId);
        // Built once and shared by both request branches; it captures force, the repository and
        // the book id.
        BookDataRepository$getChapterDetailNew$1$handleSuccess$1 function =
                new BookDataRepository$getChapterDetailNew$1$handleSuccess$1(force, bdr, bId);
        i_2 chapterDetail;
        // Example: a cached model with vip 1 still triggers a request when skipPaid is true, while
        // with skipPaid false the same model moves on to the nextChapter check.
        if (source == null || (skipped && source.vip == 1)) {
            Single source1 =
                    bdr.providers.remoteProvider.fetchChapterDetail(bId, cId, ignoreNetworkError2Code, preload);
            d_2 modifiedSuccess =
                    new d_2<>(source1, new SwitchedProfileCallback(
                            new BookDataRepository$getChapterDetailNew$1$1(function), 24));
            i_2 ignoreNetworkError2 = new i_2<>(modifiedSuccess, new SwitchedActivityCenterFunction(
                    BookDataRepository$getChapterDetailNew$1$2.INSTANCE, 16));
            chapterDetail = new i_2<>(ignoreNetworkError2, new SwitchedDiscoverFunction(
                    BookDataRepository$getChapterDetailNew$1$3.INSTANCE, 15));
        } else if (source.nextChapter == null) {
            Single source1 =
                    bdr.providers.remoteProvider.fetchChapterDetail(bId, cId, ignoreNetworkError2Code, preload);
            d_2 modifiedSuccess =
                    new d_2<>(source1, new SwitchedWalletCallback(
                            new BookDataRepository$getChapterDetailNew$1$4(function), 5));
            // Falls back to the cached model when the request fails.
            Single ignoreNetworkError = new i_2<>(modifiedSuccess, new SwitchedBookDetailFunction(
                    BookDataRepository$getChapterDetailNew$1$5.INSTANCE, 21)).q(source);
            chapterDetail = new i_2<>(ignoreNetworkError, new ResultMapper(
                    BookDataRepository$getChapterDetailNew$1$6.INSTANCE, 7));
        } else {
            // A cached model that has a next chapter is returned without any request.
            chapterDetail = new i_2<>(Single.l(source), new CloudModelMapper(
                    BookDataRepository$getChapterDetailNew$1$7.INSTANCE, 7));
        }
        return chapterDetail;
    }
            default:{
        final BookDataRepository bdr = repository;
        final int bId = bookId, cId = chapterId;
        // Bound from the fields in the same crossed way as in the detail path.
        final boolean skipped = skipPaid, ignoreNetworkError2Code = preload, preload = fromCache,
                force = notifyError;

        ChapterDetailModel source = bdr.providers.cache.getChapterDetail(bId, cId);
        BookDataRepository$tryUnlockChapter$1$handleSuccess$1 function =
                new BookDataRepository$tryUnlockChapter$1$handleSuccess$1(force, bdr, bId);
        Single chapterDetail;
        // Same request rule as the detail path, but here the handler is passed to the callbacks
        // directly instead of being wrapped in another function first.
        if (source == null || (skipped && source.vip == 1)) {
            Single source1 =
                    bdr.providers.remoteProvider.fetchChapterDetail(bId, cId, ignoreNetworkError2Code, preload);
            d_2 modifiedSuccess =
                    new d_2<>(source1, new SwitchedNicknameCallback(function, 16));
            chapterDetail = new i_2<>(modifiedSuccess, new SwitchedDownloadFunction(
                    BookDataRepository$tryUnlockChapter$1$1.INSTANCE, 18));
        } else if (source.nextChapter == null) {
            Single source1 =
                    bdr.providers.remoteProvider.fetchChapterDetail(bId, cId, ignoreNetworkError2Code, preload);
            d_2 modifiedSuccess =
                    new d_2<>(source1, new SwitchedCallbackConsumer(function, 29));
            chapterDetail = new i_2<>(modifiedSuccess, new ResultMapper(
                    BookDataRepository$tryUnlockChapter$1$2.INSTANCE, 8));
        } else {
            // A complete cached model yields an immediate ChapterUnlock whose first argument is
            // true, built from the model converted by W0, with no request made.
            chapterDetail = Single.l(new ChapterUnlock(true, 0, "",
                    com.bumptech.glide.e_2.W0(source), null,
                    false, 0, null));
        }
        // Returned as Object; the caller casts it to the pipeline type.
        return chapterDetail;
    }
        }
    }
}
