/*
 * Gives the reader and shelf screens one place to load books, chapters, purchases, reading time,
 * downloads and cloud history, with each call served from the server, the local database or a
 * key-value chapter cache. Server calls come from providers.remoteProvider.api, often pass through
 * an ExceptionTransform resolver, and are turned into app models by mapper functions. Local writes
 * happen in doOnSuccess or doOnComplete, so they run only after the server accepts. Chapter bodies
 * are cached per book under their chapter id, and every chapter write invalidates one RxStore key
 * that getCachedChapterIds listens on. Reading-progress and delete calls end by enqueueing the
 * unique BookHistoryPushWorker job.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.ClearDirtyRecordsTask
import com.elritix.data.database.SyncCloudReadLogTask
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.common.exception.ResolvedErrorException
import app.model.ChapterUnlockHint
import app.model.UnlockBalance
import model.ChapterResponse
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import app.entity.BookRecordEntity
import app.entity.CloudReadLogRecord
import app.entity.ReadTimeEntity
import app.entity.BookShelfEntry
import app.model.BatchSubscribeInfo
import app.model.Book
import app.model.BookAndExtension
import app.model.Chapter
import app.model.ChapterDownloadList
import app.model.ChapterPurchase
import app.model.DedicatedData
import app.model.Download
import app.model.HistoryOp
import app.model.FanRanksList
import app.model.FinishNotice
import app.model.LastPageBookInfo
import app.model.Message
import app.model.NewBookItem
import app.model.PromptInfo
import app.model.ReadLog
import app.model.RewardTopThree
import app.model.Score
import app.model.TortBookInfo
import io.reactivex.Completable
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import worker.BackgroundWorkUtil
import io.reactivex.Flowable
import io.reactivex.Single
import repository.BookRepository
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet
import com.squareup.moshi.Types
import java.util.concurrent.TimeUnit

/**
 * Apart from two constants, the repository holds no state of its own; user id, database, cache and
 * API are all read from providers at the moment each call or callback runs.
 */
class BookDataRepository(val providers: CoreStore) : BookRepository {

    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    val cacheDurationMillis = TimeUnit.MINUTES.toMillis(30)

    /**
     * cacheChapter invalidates this RxStore key after any chapter write, and getCachedChapterIds
     * registers its flowable under it.
     */
    val cachedChapterIdsKey = "cached_chapter_ids"

    fun getSubscriptionChapterIds(bookId: Int): Single<ChapterPurchase> {
        // Guests have no subscriptions: answer with an empty model
        if (providers.userId <= 0) {
            return Single.just(SubscriptionChapterIdsMapper(BookSubscriptionModel()))
        }
        // The resolver sits before doOnSuccess, so the local write below runs only when a model
        // arrives.
        return providers.remoteProvider.api.getOrderedChapters(bookId, true)
            .compose(ExceptionTransform.SingleErrorResolver())
            .doOnSuccess { model ->
                if (model.bookVip == 2) {
                    providers.localProvider.removeBook(providers.userId, bookId)
                } else {
                    providers.localProvider.removeBooksFromShelf(providers.userId, bookId, model.chapterIds)
                }
            }
            .map { SubscriptionChapterIdsMapper(it) }
    }

    override fun getBookAndExtension(bookId: Int): Single<BookAndExtension> {
        // The read record is looked up inside map, so it is taken when the book arrives, not when
        // this method is called.
        return getBookList(bookId).map {
            BookAndExtension(
                it,
                BookExtensionMapper(providers.localProvider.getReadRecord(providers.userId, bookId))
            )
        }
    }

    override fun getBooksByIdList(ids: IntArray, updateCheck: Boolean): Single<List<Int>> {
        // The books are saved before the mapping, and the result is the ids found in the response,
        // in its order, not the requested array.
        return providers.remoteProvider.getBookBatch(ids)
            .doOnSuccess { list ->
                providers.localProvider.saveBookList(list.map { com.facebook.internal.f_2.K(it) }, updateCheck)
            }
            .map { list -> list.map { it.id } }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun postBookScore(bookId: Int, score: Int): Single<*> {
        // No error resolver is applied here, so failures reach the caller as the API raises them.
        return providers.remoteProvider.api.postScore(bookId, 0, score)
            .map { PostBookScoreMapper(it) }
    }

    override fun getBookRewardRanking(bookId: Int): Single<FanRanksList> {
        // The ranking list goes through BookRewardListMapper, while both reward totals are copied
        // straight from the response.
        return providers.remoteProvider.api.getFanRanks(bookId, 20)
            .map { FanRanksList(BookRewardListMapper(it.list), it.rewardNum, it.fuzzyRewardNum) }
    }

    override fun getReadLog(bookId: Int): Single<ReadLog> {
        return providers.remoteProvider.api.getReadLog(bookId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ReadLogMapper(it) }
    }

    override fun addBooksToShelf(bookId: Int, all: IntArray): Completable {
        // The given chapter ids go to batchSubscribeChapters2 and the response body is dropped;
        // subscribeChapters delegates here.
        return providers.remoteProvider.api.batchSubscribeChapters2(ChapterBatchModel(bookId, all, true, 1))
            .ignoreElement()
            .doOnComplete {
                // Runs only after the server completes, and passes the same id array to the local
                // store.
                providers.localProvider.removeBooksFromShelf(providers.userId, bookId, all)
            }
            .compose(ExceptionTransform.CompletableErrorResolver())
    }

    override fun updateBookProgress(bookId: Int, chapterId: Int, chapterTitle: String, position: Int, extra: Int?) {
        // Nothing is returned to the caller. Both writes run on the io scheduler, and the history
        // push is enqueued only after both have finished.
        Completable.fromAction {
            providers.localProvider.saveReadLog(
                providers.userId,
                bookId,
                chapterId,
                chapterTitle,
                position,
                extra
            )
            // The chapter read, to be reported: BookHistoryPushWorker takes it to the cloud history.
            providers.localProvider.saveReadRecord(providers.userId, bookId, chapterId, (System.currentTimeMillis() / 1000).toInt())
        }
            .subscribeOn(Schedulers.io())
            .doOnComplete { pushReadRecords() }
            .subscribe()
    }

    /** The read records (history_op) go to the cloud history: BookHistoryPushWorker's work. */
    private fun pushReadRecords() {
        // REPLACE cancels any pending or running job with this name before enqueueing the new one,
        // so a burst of progress updates leaves only the latest request. The cast throws
        // ClassCastException if buildRequest returns another kind of request.
        BackgroundWorkUtil.workManager.enqueueUniqueWork("BookHistoryPushWorker", ExistingWorkPolicy.REPLACE,
            BackgroundWorkUtil.buildRequest("BookHistoryPushWorker", null) as OneTimeWorkRequest)
    }

    override fun updateBookFields(
        bookId: Int,
        chapterId: Int,
        extra: Map<String, Int>
    ): Completable {
        // fromAction is lazy, so the fields are written only when the Completable is subscribed,
        // and then on io.
        return Completable.fromAction {
            saveChapterFields(bookId, chapterId, extra)
        }.subscribeOn(Schedulers.io())
    }

    override fun getBookPrice(bookId: Int, type: Int): Single<*> {
        // Uses the same list mapper as getBookRewardRanking, and applies no error resolver.
        return providers.remoteProvider.api.getBookRewards(bookId, 1, 15, type)
            .map { BookRewardListMapper(it) }
    }

    fun deleteCloudHistory(ids: List<String>): Single<Message> {
        // Unlike saveCloudHistory, nothing is changed locally after the server answers.
        return providers.remoteProvider.api.deleteReadLogs(HistoryCloudDelete(ids.toTypedArray()))
            .map { DeleteCloudHistoryMapper(it) }
    }

    fun fetchChapterList(
        requestId: Int,
        pageSize: Int,
        forceRefresh: Boolean,
        isLoading: Boolean,
        hasUpdate: Boolean
    ): Single<*> {
        // Arguments map by position: requestId becomes bookId, pageSize becomes chapterId,
        // forceRefresh becomes autoSubscribe, isLoading becomes preview and hasUpdate becomes
        // notCache. skipPaidCache is always false.
        return getChapterContent(requestId, pageSize, forceRefresh, false, isLoading, hasUpdate)
    }

    fun getDownloadChapters(bookId: Int): List<Int> {
        val cacheStore = providers.cache
        val userId = providers.userId
        // The key joins user and book, so user 42 and book 7 give download_chapters:42_7, the same
        // key that saveDownloadChapters writes.
        val json = cacheStore.j("download_chapters:${userId}_$bookId", "")
        return if (json.isBlank()) {
            emptyList()
        } else {
            // Int::class.javaObjectType is java.lang.Integer; the type arguments of a
            // parameterised type must be boxed for Moshi.
            val ids: Iterable<Int>? = (cacheStore.a as CacheClient).moshi()
                .adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType)).fromJson(json)
            // A JSON null parses to null and yields an empty list. Malformed JSON throws from
            // fromJson instead.
            ids?.map { it } ?: emptyList()
        }
    }

    fun getDownloadHistory(): List<HistoryOp> {
        val local = providers.localProvider
        val userId = providers.userId
        // distinctBy keeps the first row per book in DAO order: rows (book 5, chapter 10) and
        // (book 5, chapter 12) leave only chapter 10. A null row id becomes 0.
        return local.dbHolder.database.downloadHistoryDao().getAll(userId)
            .distinctBy { it.bookId }
            .map { HistoryOp(it.id ?: 0L, it.bookId, it.chapterId, it.readTime) }
    }

    fun getListChapterDownload(bookId: Int, type: Int?): Single<ChapterDownloadList> {
        return providers.remoteProvider.api.getChapterDownloadList(bookId, type)
            .map { ChapterDownloadListMapper(it) }
    }

    fun reportReadingTime(
        userId: Int,
        date: Int,
        finished: Boolean
    ): Single<FinishNotice> {
        // Deferred, so both rows are read at subscription on io and not when the Single is built.
        return Single.defer {
            // The seconds read on that date and not yet reported.
            val record = providers.localProvider.dbHolder.database.readTimeDao().get(userId, date)
            // Time saved while signed out sits under user 0 and is reported with it.
            val guestRecord = if (userId != 0) providers.localProvider.dbHolder.database.readTimeDao().get(0, date) else null
            // Example: 120 pending seconds for the user plus 30 for the guest row sends 150. With
            // userId 0 the guest row is not read a second time.
            providers.remoteProvider.api.reportReading((record?.pendingSeconds ?: 0) + (guestRecord?.pendingSeconds ?: 0))
        }.subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
            .doOnSuccess {
                // Reported records are no longer needed locally
                val dao = providers.localProvider.dbHolder.database.readTimeDao()
                // Both rows are deleted only after a successful report; on failure the pending
                // seconds stay for the next attempt.
                dao.delete(0, date)
                dao.delete(userId, date)
            }
            .map { ReadingReportMapper(it) }
    }

    fun rxDownloadBookInfo(bookId: Int): Flowable<Download> {
        val local = providers.localProvider
        val userId = providers.userId
        // Each list or row the DAO emits is mapped through its mapper. The user id is fixed when
        // the method is called.
        return local.dbHolder.database.downloadDao().get(bookId, userId)
            .map { DownloadInfoMapper(it) }
    }

    fun rxDownloadList(): Flowable<List<Download>> {
        val local = providers.localProvider
        val userId = providers.userId
        return local.dbHolder.database.downloadDao().getAll(userId)
            .map { DownloadListMapper(it) }
    }

    fun saveCloudHistory(ids: List<String>): Single<Message> {
        ids.toString()
        return providers.remoteProvider.api.saveReadLogs(HistoryCloudSave(ids.toTypedArray()))
            .doOnSuccess {
                // Ids are marked synced only after the server accepts them.
                providers.localProvider.markHistorySynced(ids)
            }
            .map { SaveCloudHistoryMapper(it) }
    }

    fun saveDownloadChapters(bookId: Int, chapters: List<Int>) {
        val cacheStore = providers.cache
        val userId = providers.userId
        val moshi = (cacheStore.a as CacheClient).moshi()
        // The stored list is replaced whole. An empty list writes "[]", which is not blank, so
        // getDownloadChapters reads it back as an empty list.
        val json = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))
            .toJson(chapters.map { it })
        cacheStore.q("download_chapters:${userId}_$bookId", json)
    }

    fun saveReadingTime(date: Int, seconds: Int) {
        // A signed-out user has no info and is counted under 0, the guest row that
        // reportReadingTime adds to the user's total.
        val userId = providers.localProvider.getUserInfo()?.userId ?: 0
        // Never count more time than has passed since the given start
        val duration = Math.min(seconds, (System.currentTimeMillis() / 1000 - date).toInt())
        val dao = providers.localProvider.dbHolder.database.readTimeDao()
        val record = dao.get(userId, date)
        // A new row starts with read and pending time equal. Later calls add the same amount to
        // both, and only pending time is what gets reported.
        if (record == null) {
            dao.insert(ReadTimeEntity(date, userId, duration, duration))
        } else {
            dao.update(
                record.copy(
                    readSeconds = record.readSeconds + duration,
                    pendingSeconds = record.pendingSeconds + duration
                )
            )
        }
    }

    fun clearDirtyRecords() {
        val local = providers.localProvider
        val userId = providers.userId
        // The task runs synchronously on the calling thread, inside one database transaction.
        local.dbHolder.database.runInTransaction(ClearDirtyRecordsTask(local, userId))
    }

    fun saveReadPosition(bookId: Int, chapterId: Int, position: Int, progress: Int) {
        providers.localProvider.updateReadPosition(bookId, providers.userId, chapterId, position, progress)
    }

    override fun getBookList(
        bookId: Int,
        updateCheck: Boolean
    ): Single<Book> {
        // The book table lookup happens at subscription, on io.
        return Single.defer {
            val stored = providers.localProvider.dbHolder.database.bookDao().getBookById(bookId)
            // A stored book is served as is unless an update check is asked for; a fetched one is
            // stored first (LocalProvider.updateBook keeps its update state).
            if (!updateCheck && stored != null) {
                Single.just(com.facebook.internal.f_2.D(stored))
            } else {
                providers.remoteProvider.api.getBookDetail(bookId)
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .map { com.facebook.internal.f_2.D(BookModelToEntitySaver(this)(it)) }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getBookExtra(bookId: Int): Single<LastPageBookInfo> {
        return providers.remoteProvider.getLasePageBookInfo(bookId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { LastPageBookInfoMapper(it) }
    }

    override fun removeBookFromShelf(bookId: Int, all: Int): Completable {
        // The resolver comes before doOnComplete here, so clearDirtyRecords runs only on success,
        // synchronously on the thread that delivered the completion.
        return providers.remoteProvider.api.rewardBook(bookId, all)
            .ignoreElement()
            .compose(ExceptionTransform.CompletableErrorResolver())
            .doOnComplete {
                clearDirtyRecords()
            }
    }

    override fun searchBookScore(bookId: Int): Single<Score> {
        return providers.remoteProvider.api.getUserScore(bookId)
            .map { ScoreMapper(it) }
    }

    override fun clearDownloadHistory() {
        val local = providers.localProvider
        val userId = providers.userId
        // Runs synchronously on the caller's thread and removes every download-history row of the
        // current user.
        local.dbHolder.database.downloadHistoryDao().deleteByUser(userId)
    }

    override fun getDedicatedCouponPrize(bookId: Int, couponId: Int): Single<Message> {
        return providers.remoteProvider.api.getLastPagePremiumPrize(bookId, couponId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { DedicatedCouponPrizeMapper(it) }
    }

    override fun rewardTopThree(bookId: Int): Single<RewardTopThree> {
        return providers.remoteProvider.api.getRewardRank(bookId)
            .map { RewardTopThreeMapper(it) }
    }

    override fun getBookFreeInfo(bookId: Int): Single<PromptInfo> {
        return providers.remoteProvider.api.getBookFreeInfo(bookId)
            .map { BookFreeInfoMapper(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun deleteBook(bookId: Int) {
        val local = providers.localProvider
        val userId = providers.userId
        // The read record with chapter and time -1 is written before the push is enqueued, so the
        // worker finds it when it runs.
        local.saveReadRecord(userId, bookId, -1, -1)
        local.dbHolder.database.bookRecordDao().delete(userId, bookId)
        // The book leaves the history list, and the read record without a chapter takes it off
        // the cloud history (BookHistoryPushWorker).
        local.dbHolder.database.historyDao().delete(userId, bookId)
        pushReadRecords()
    }

    override fun getReportInfo(bookId: Int): Single<List<TortBookInfo>> {
        return providers.remoteProvider.api.getTortBookInfo(bookId)
            .map { ReportInfoMapper(it) }
    }

    override fun removeBook(bookId: Int) {
        // Both the catalog store and the chapter store of this book are emptied; unlockBook calls
        // this after a successful unlock.
        val client = providers.cache.a as CacheClient
        client.catalogStore(bookId).clearAll()
        client.chapterStore(bookId).clearAll()
    }

    /**
     * A chapter for the reader as a model.ChapterResponse: a complete cached copy (one that knows
     * its next chapter, and is not a paid one while skipPaidCache is set) is served without a
     * request; otherwise v1/chapter2 is asked (autoSubscribe unlocks a paid chapter with coins),
     * a readable chapter is cached, and 9006/9008/5002 come back as success = false with the
     * unlock hint and the balance.
     */
    fun getChapterContent(
        bookId: Int,
        chapterId: Int,
        autoSubscribe: Boolean,
        skipPaidCache: Boolean,
        preview: Boolean,
        notCache: Boolean
    ): Single<*> {
        // Deferred, so the cache is read at subscription on io. A parse failure in
        // readCachedChapter surfaces as this Single's error, outside the onErrorResumeNext below.
        return Single.defer {
            val cached = readCachedChapter(bookId, chapterId)
            // A cached paid chapter (vip 1) with skipPaidCache set, or any cached copy whose
            // nextChapter is null, goes to the network instead.
            if (cached != null && !(skipPaidCache && cached.vip == 1) && cached.nextChapter != null) {
                // The cacheKey joins book and chapter: book 7, chapter 120 gives "7:120".
                Single.just(ChapterResponse(true, 0, "", ChapterDetailMapperThird(cached), cacheKey = "$bookId:$chapterId"))
            } else {
                providers.remoteProvider.getChapterNew(bookId, chapterId, autoSubscribe, preview)
                    .map { model ->
                        model.balance?.let {
                            // The user's coin and premium levels are updated from every response
                            // that carries a balance, whatever its success state.
                            providers.localProvider.updateUserLevel(it.coin, it.premium, it.dedicatedPremium)
                        }
                        val balance = model.balance?.let { UnlockBalance(it.coin, it.premium, it.dedicatedPremium) }
                        val hint = model.hint?.let {
                            ChapterUnlockHint(it.discount, it.discountText, it.readTips, it.isNewBook, it.originalPrice,
                                it.vipPrice, it.dedicatedPremium, it.realPrice, it.buyVipTips, it.type)
                        }
                        if (model.success == 1) {
                            // With notCache set, a readable chapter is returned without being
                            // stored. Locked responses are never stored.
                            if (!notCache) {
                                cacheChapter(bookId, model.chapter)
                            }
                            ChapterResponse(true, model.code, model.desc, ChapterDetailMapperThird(model.chapter), hint,
                                balance, "$bookId:$chapterId", true)
                        } else if (model.code == 9006 || model.code == 9008 || model.code == 5002) {
                            ChapterResponse(false, model.code, model.desc, ChapterDetailMapperThird(model.chapter), hint,
                                balance, "$bookId:$chapterId", true)
                        } else {
                            // This throw is caught by onErrorResumeNext below, so a server error
                            // with a cached copy still returns that copy.
                            throw ResolvedErrorException(model.code, model.desc)
                        }
                    }
                    .onErrorResumeNext { e: Throwable ->
                        // Offline, a cached copy still reads.
                        if (cached != null) Single.just(ChapterResponse(true, 0, "", ChapterDetailMapperThird(cached), cacheKey = "$bookId:$chapterId"))
                        else Single.error(e)
                    }
            }
        }
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    /** The download workers' name for the same chapter load. */
    override fun getBookFeed(
        bookId: Int,
        page: Int,
        force: Boolean,
        refresh: Boolean,
        cached: Boolean,
        silent: Boolean
    ): Single<*> = getChapterContent(bookId, page, force, refresh, cached, silent)

    /** A chapter read from the network counts as downloaded (the download list's chapter ids). */
    fun markChapterDownloaded(bookId: Int, chapterId: Int) {
        // The ids are read, modified and written back. A chapter already present leaves the list
        // untouched; otherwise it is appended, so [3, 5] plus 8 gives [3, 5, 8].
        val ids = getDownloadChapters(bookId)
        if (chapterId !in ids) {
            saveDownloadChapters(bookId, ids + chapterId)
        }
    }

    private fun saveChapterFields(bookId: Int, chapterId: Int, fields: Map<String, Int>) {
        // The whole map is stored as one JSON string, such as {"a":2}, under the chapter id in the
        // book's paragraph store, replacing the previous value.
        val json = (providers.cache.a as CacheClient).moshi()
            .adapter<Map<String, Int>>(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType))
            .toJson(fields)
        (providers.cache.a as CacheClient).paragraphStore(bookId).encode(chapterId.toString(), json)
    }

    private fun readCachedChapter(bookId: Int, chapterId: Int): ChapterDetailModel? {
        // A missing entry comes back as the default "" and yields null, which means not cached.
        val json = (providers.cache.a as CacheClient).chapterStore(bookId).decodeString(chapterId.toString(), "")
        return if (json.isNullOrBlank()) null
        else (providers.cache.a as CacheClient).moshi().adapter(ChapterDetailModel::class.java).fromJson(json)
    }

    fun cacheChapter(bookId: Int, chapter: ChapterDetailModel) {
        // The entry is keyed by the model's own id, which readCachedChapter looks up as the
        // requested chapterId.
        val json = (providers.cache.a as CacheClient).moshi().adapter(ChapterDetailModel::class.java).toJson(chapter)
        (providers.cache.a as CacheClient).chapterStore(bookId).encode(chapter.id.toString(), json)
        // Invalidated after the write, so a reload of the cached ids includes this chapter.
        RxStore.invalidate(cachedChapterIdsKey)
    }

    override fun observeSubscriptionChapterIds(bookId: Int): Flowable<ChapterPurchase> {
        // fromCallable emits one item and completes; later local changes are not re-emitted.
        return Flowable.fromCallable {
            providers.localProvider.getSubscription(providers.userId, bookId)
        }.subscribeOn(Schedulers.io())
    }

    override fun setBookFlag(bookId: Int, isDelete: Boolean) {
        val local = providers.localProvider
        val userId = providers.userId
        val dao = local.dbHolder.database.bookRecordDao()
        // Updates the flag when the user already has a record for the book, and inserts a new one
        // otherwise.
        if (dao.get(userId, bookId) != null) {
            dao.updateFlag(userId, bookId, isDelete)
        } else {
            dao.insert(BookRecordEntity(bookId = bookId, flag = isDelete, userId = userId))
        }
    }

    override fun setAutoSubscribe(bookId: Int, enabled: Boolean) {
        providers.localProvider.saveAutoSubscribe(providers.userId, bookId, enabled)
    }

    override fun getBatchSubscribeInfo(bookId: Int, bookmarks: IntArray): Single<BatchSubscribeInfo> {
        // Only the book id and the chapter ids are set in the request model here.
        return providers.remoteProvider.api.getBatchSubscribeTips(ChapterBatchModel(bookId, bookmarks))
            .map { BatchSubscribeInfoMapper(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun getBookHistory(): Flowable<List<BookAndExtension>> {
        val local = providers.localProvider
        val userId = providers.userId
        // Each emitted history list is mapped item by item, with the user id fixed at call time.
        return local.dbHolder.database.historyDao().getAll(userId)
            .map { list -> list.map { HistoryBookMapper(it) } }
    }

    override fun getBookCounts(bookId: Int, chapterId: Int): Single<Map<String, Int>> {
        return Single.defer {
            // The chapter's paragraph comment counts: the stored ones while fresh, else the backend's.
            ParagraphCommentsLoader(this, bookId, chapterId).call()
        }
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun rateBook(bookId: Int, value: Int) {
        val local = providers.localProvider
        val userId = providers.userId
        local.dbHolder.database.searchDao().insert(BookShelfEntry(bookId, value, false, userId))
    }

    override fun getBookRelease(bookId: Int): Single<DedicatedData> {
        return providers.remoteProvider.getDedicatedCouponInfo(bookId)
            .map { DedicatedCouponInfoMapper(it) }
    }

    override fun isNewBook2(bookId: Int): Single<NewBookItem> {
        return providers.remoteProvider.api.getBookExtension(bookId)
            .map { NewBookItemMapper(it) }
    }

    /** The book's download row takes the state and the numbers of chapters downloaded and still downloading. */
    fun updateBookDownloadState(bookId: Int, state: Int, downloaded: Int, downloading: Int) {
        // The row is found by book and current user, and all three values are written together.
        providers.localProvider.dbHolder.database.downloadDao().updateState(bookId, providers.userId, state, downloaded, downloading)
    }

    fun deleteDownload(bookId: Int) {
        // The stored chapter ids are cleared before the row is deleted, so getDownloadChapters
        // returns an empty list afterwards.
        saveDownloadChapters(bookId, emptyList())
        val local = providers.localProvider
        val userId = providers.userId
        local.dbHolder.database.downloadDao().delete(bookId, userId)
    }

    override fun unlockBook(bookId: Int): Completable {
        // After the server completes, removeBook empties the cached catalog and chapters, so
        // getChapterContent has to fetch from the network again.
        return providers.remoteProvider.api.batchSubscribeChapters2(ChapterBatchModel(bookId, intArrayOf(1), true))
            .ignoreElement()
            .doOnComplete {
                removeBook(bookId)
            }
            .compose(ExceptionTransform.CompletableErrorResolver())
    }

    override fun followBook(bookId: Int) {
        val local = providers.localProvider
        val userId = providers.userId
        // Runs synchronously on the caller's thread.
        local.dbHolder.database.followDao().insert(bookId, userId)
    }

    override fun getBookChanges(
        bookId: Int,
        updateCheck: Boolean
    ): Single<List<Chapter>> {
        return Single.defer {
            // Always goes to the network; nothing is read from or written to the catalog store,
            // and updateCheck does not change the request. getLockedChapterIds builds on this
            // list.
            providers.remoteProvider.api.getSimpleChapters(bookId, 0, null)
                .compose(ExceptionTransform.SingleErrorResolver())
                .map { BookCatalogChapterMapper(bookId)(it) }
        }.subscribeOn(Schedulers.io())
    }

    override fun getBookComments(bookId: Int): Completable {
        // Empties every cached chapter of the book on io. After it, getChapterContent finds no
        // copy and asks the server.
        return Completable.fromAction {
            val client = providers.cache.a as CacheClient
            client.chapterStore(bookId).clearAll()
        }.subscribeOn(Schedulers.io())
    }

    override fun pullCloudHistory(
        bookId: String,
        authorId: Int,
        title: String
    ): Single<Set<Int>> {
        // There is no subscribeOn here, so the mapping and its transaction run on the thread that
        // delivers the response.
        return providers.remoteProvider.api.pullReadLogs(bookId, authorId, title)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { page ->
                val local = providers.localProvider
                val records = page.data.map { model ->
                    CloudReadLogRecord(
                        model.bookId,
                        model.bookName,
                        model.chapterId,
                        model.chapterTitle,
                        model.chapterCode,
                        model.readTime,
                        // The read log carries no book status; 0 is the ongoing default.
                        0,
                        model.bookCover?.let { com.facebook.internal.f_2.N(it) },
                        model.sectionId
                    )
                }
                // The user id is read when the response arrives, not when the call was made.
                val userId = providers.userId
                // Filled by the task with the ids of the synced books
                val ids = LinkedHashSet<Int>()
                local.dbHolder.database.runInTransaction(SyncCloudReadLogTask(local, records, userId, ids))
                ids
            }
    }

    /**
     * Returns the same Single as getSubscriptionChapterIds, including its local write on success.
     */
    override fun getBookInfo(bookId: Int): Single<ChapterPurchase> = getSubscriptionChapterIds(bookId)

    /** Fetches the book again (v1/book.show) and stores it; completes when stored. */
    override fun updateBook(bookId: Int): Completable = getBookList(bookId, true).ignoreElement()

    /** Puts the opened book at the top of the reading history. */
    fun saveBookHistory(bookId: Int): Completable =
        Completable.fromAction { providers.localProvider.saveBookHistory(providers.userId, bookId) }
            .subscribeOn(Schedulers.io())

    /** Unlocks the given chapters with coins (v1/chapter.batch2). */
    fun subscribeChapters(bookId: Int, ids: IntArray): Completable = addBooksToShelf(bookId, ids)

    /** The paid chapters after afterChapterId that this user has not unlocked yet. */
    fun getLockedChapterIds(bookId: Int, afterChapterId: Int): Single<List<Int>> =
        getSubscriptionChapterIds(bookId).flatMap { purchase ->
            getBookChanges(bookId, false).map { chapters ->
                chapters.filter { it.id > afterChapterId && it.vip == 1 && it.id !in purchase.chapterIds }.map { it.id }
            }
        }

    /** The ids of the books whose cloud reading log came down since lastTime (v1/readlog.pull). */
    fun getSyncedBookIds(lastTime: String): Single<List<Int>> =
        pullCloudHistory(lastTime, 50, providers.cache.l().toString()).map { it.toList() }

    fun getCachedChapterIds(bookId: Int): Flowable<Set<String>> {
        return RxStore.createFlowable<Set<String>>(cachedChapterIdsKey) {
            // A null key array yields an empty set.
            val keys = (providers.cache.a as CacheClient).chapterStore(bookId).allKeys() ?: arrayOf()
            // TreeSet sorts the ids as strings, so "10" comes before "9".
            keys.toCollection(TreeSet<String>())
        }
    }

    fun getShelfBooks(requestId: Int, pageSize: Int, hasUpdate: Boolean, saveData: Boolean): Single<*> {
        // Through fetchChapterList, requestId becomes bookId, pageSize becomes chapterId,
        // hasUpdate becomes autoSubscribe, preview is false and saveData becomes notCache.
        return fetchChapterList(requestId, pageSize, hasUpdate, false, saveData)
    }
}
