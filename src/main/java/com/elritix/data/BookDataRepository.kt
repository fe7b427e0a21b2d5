package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.ClearDirtyRecordsTask
import com.elritix.data.database.SyncCloudReadLogTask
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import entity.BookRecordEntity
import app.entity.CloudReadLogRecord
import entity.ReadTimeEntity
import entity.UsShelf
import app.model.BatchSubscribeInfo
import app.model.Book
import app.model.BookAndExtension
import app.model.Chapter
import app.model.ChapterDownloadList
import app.model.ChapterPurchase
import app.model.DedicatedData
import app.model.Download
import model.DownloadHistory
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
import io.reactivex.Flowable
import io.reactivex.Single
import repository.BookRepository
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet
import java.util.concurrent.TimeUnit

internal class BookDataRepository(val providers: CoreStore) : BookRepository {

    private val cacheDurationMillis = TimeUnit.MINUTES.toMillis(30)

    private val cachedChapterIdsKey = "cached_chapter_ids"

    override fun getSubscriptionChapterIds(bookId: Int): Single<ChapterPurchase> {
        // Guests have no subscriptions: answer with an empty model
        if (providers.userId <= 0) {
            // Ids of 0 or below count as a guest, and the network is never called for them.
            return Single.just(com.bumptech.glide.e_2.p0(BookSubscriptionModel()))
        }
        return providers.remoteProvider.api.getOrderedChapters(bookId, true)
            .compose(ExceptionTransform.SingleErrorResolver())
            .doOnSuccess { model ->
                if (model.isVipPreempt) {
                    providers.localProvider.removeBook(providers.userId, bookId)
                } else {
                    providers.localProvider.removeBooksFromShelf(providers.userId, bookId, model.chapterIds)
                }
            }
            .map { com.bumptech.glide.e_2.p0(it) }
    }

    override fun getBookAndExtension(bookId: Int): Single<BookAndExtension> {
        // The extension is read inside map, so the local read runs on the thread the book arrives
        // on.
        return getBookList(bookId).map {
            BookAndExtension(
                it,
                com.facebook.internal.f_2.E(providers.localProvider.getBookExtension(providers.userId, bookId))
            )
        }
    }

    /**
     * The local save runs before the ids are mapped, and the transform sits last, so it also
     * covers errors from the save. The returned ids follow the order of the remote list.
     */
    override fun getBookBatchShelf(ids: IntArray, updateCheck: Boolean): Single<List<Int>> {
        return providers.remoteProvider.getBookBatch(ids)
            .doOnSuccess { list ->
                providers.localProvider.saveBookList(list.map { com.facebook.internal.f_2.K(it) }, updateCheck)
            }
            .map { list -> list.map { it.id } }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun postBookScore(bookId: Int, score: Int): Single<*> {
        return providers.remoteProvider.api.postScore(bookId, 0, score)
            .map { it.toDomain() }
    }

    override fun getBookRewardRanking(bookId: Int): Single<FanRanksList> {
        return providers.remoteProvider.api.getFanRanks(bookId, 20)
            .map { it.toDomain() }
    }

    override fun getReadLog(bookId: Int): Single<ReadLog> {
        return providers.remoteProvider.api.getReadLog(bookId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { it.toDomain() }
    }

    /**
     * The local removal in doOnComplete runs only if the remote call succeeds.
     */
    override fun addBooksToShelf(bookId: Int, all: IntArray): Completable {
        return providers.remoteProvider.api.batchSubscribeChapters2(ChapterBatchModel(bookId, all, true, 1))
            .ignoreElement()
            .doOnComplete {
                providers.localProvider.removeBooksFromShelf(providers.userId, bookId, all.toList())
            }
            .compose(ExceptionTransform.CompletableErrorResolver())
    }

    override fun updateBookProgress(bookId: Int, chapterId: Int, chapterTitle: String, position: Int, extra: Int?) {
        // The result is never observed, so callers cannot wait for the save or see it fail.
        Completable.fromAction {
            providers.localProvider.saveReadLog(
                providers.userId,
                bookId,
                chapterId,
                chapterTitle,
                position,
                extra
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun updateBookFields(
        bookId: Int,
        chapterId: Int,
        extra: Map<String, Int>
    ): Completable {
        return Completable.fromAction {
            providers.localProvider.saveBookFields(providers.userId, bookId, chapterId, extra)
        }.subscribeOn(Schedulers.io())
    }

    override fun getBookRewardList(bookId: Int, type: Int): Single<*> {
        return providers.remoteProvider.api.getBookRewards(bookId, 1, 15, type)
            .map { it.toDomain() }
    }

    fun deleteCloudHistory(ids: List<String>): Single<Message> {
        return providers.remoteProvider.api.deleteReadLogs(HistoryCloudDelete(ids.toTypedArray()))
            .map { it.toDomain() }
    }

    fun fetchChapterList(
        requestId: Int,
        pageSize: Int,
        forceRefresh: Boolean,
        isLoading: Boolean,
        hasUpdate: Boolean
    ): Single<*> {
        // Unlike getChapterContent, the preload argument here is always false.
        return Single.create<Any> { emitter ->
            emitter.onSuccess(
                providers.remoteProvider.getChapterList(requestId, pageSize, forceRefresh, false, hasUpdate, isLoading)
            )
        }
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    fun getDownloadChapters(bookId: Int): List<Int> {
        val cacheStore = providers.cache
        val userId = providers.userId
        // The key joins user and book. User 7 and book 42 give "download_chapters:7_42". A missing
        // key yields "", which is treated as no downloads.
        val json = cacheStore.j("download_chapters:${userId}_$bookId", "")
        return if (json.isBlank()) {
            emptyList()
        } else {
            val ids: Iterable<Int>? =
                com.bumptech.glide.f_2.g((cacheStore.a as CacheClient).moshi(), Int::class.javaObjectType, json)
            // JSON that cannot be read as ids gives null here and becomes an empty list.
            ids?.map { it } ?: emptyList()
        }
    }

    fun getDownloadHistory(): List<DownloadHistory> {
        val local = providers.localProvider
        val userId = providers.userId
        // Only the first row per bookId in DAO order is kept. A row without an id is reported with
        // id 0.
        return local.dbHolder.database.downloadHistoryDao().getAll(userId)
            .distinctBy { it.bookId }
            .map { DownloadHistory(it.id ?: 0L, it.bookId, it.bookName, it.createTime) }
    }

    fun getListChapterDownload(bookId: Int, type: Int?): Single<ChapterDownloadList> {
        return providers.remoteProvider.api.getChapterDownloadList(bookId, type)
            .map { it.toDomain() }
    }

    fun reportReadingTime(
        userId: Int,
        date: Int,
        finished: Boolean
    ): Single<FinishNotice> {
        return Single.defer {
            providers.remoteProvider.reportReadingTime(userId, date, finished)
        }.subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
            .doOnSuccess {
                // Reported records are no longer needed locally
                val dao = providers.localProvider.dbHolder.database.readTimeDao()
                // Time saved while signed out is stored under user 0, so both rows for the date
                // are cleared. This only happens after the server accepted the report.
                dao.delete(0, date)
                dao.delete(userId, date)
            }
            .map { it.toDomain() }
    }

    fun rxDownloadBookInfo(bookId: Int): Flowable<Download> {
        val local = providers.localProvider
        val userId = providers.userId
        return local.dbHolder.database.downloadDao().get(bookId, userId)
            .map { it.toDomain() }
    }

    fun rxDownloadList(): Flowable<List<Download>> {
        val local = providers.localProvider
        val userId = providers.userId
        return local.dbHolder.database.downloadDao().getAll(userId)
            .map { list -> list.map { it.toDomain() } }
    }

    fun saveCloudHistory(ids: List<String>): Single<Message> {
        ids.toString()
        return providers.remoteProvider.api.saveReadLogs(HistoryCloudSave(ids.toTypedArray()))
            .doOnSuccess {
                providers.localProvider.markHistorySynced(ids)
            }
            .map { it.toDomain() }
    }

    fun saveDownloadChapters(bookId: Int, chapters: List<Int>) {
        val cacheStore = providers.cache
        val userId = providers.userId
        val moshi = (cacheStore.a as CacheClient).moshi()
        val json = com.bumptech.glide.f_2.h(moshi, Int::class.javaObjectType, chapters.map { it })
        cacheStore.q("download_chapters:${userId}_$bookId", json)
    }

    fun saveReadingTime(date: Int, seconds: Int) {
        // This id comes from the current user, not from providers.userId, and is 0 when nobody is
        // signed in. reportReadingTime relies on that when it clears user 0.
        val userId = providers.localProvider.getCurrentUser()?.id ?: 0
        // Never count more time than has passed since the given start
        val duration = Math.min(seconds, (System.currentTimeMillis() / 1000 - date).toInt())
        val dao = providers.localProvider.dbHolder.database.readTimeDao()
        val record = dao.get(userId, date)
        if (record == null) {
            dao.insert(ReadTimeEntity(date, userId, duration, duration))
        } else {
            // readSeconds and pendingSeconds grow by the same amount, so one (userId, date) row
            // accumulates across calls.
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
        // All dirty-record cleanup for the user runs in a single database transaction.
        local.dbHolder.database.runInTransaction(ClearDirtyRecordsTask(local, userId))
    }

    fun saveReadPosition(bookId: Int, chapterId: Int, position: Int, progress: Int) {
        providers.localProvider.updateReadPosition(bookId, providers.userId, chapterId, position, progress)
    }

    override fun getBookList(
        bookId: Int,
        updateCheck: Boolean
    ): Single<Book> {
        // defer postpones the remote request until subscription, and it then runs on the io
        // scheduler.
        return Single.defer {
            providers.remoteProvider.getBook(bookId, updateCheck)
        }.subscribeOn(Schedulers.io())
    }

    override fun getLasePageBookInfo(bookId: Int): Single<LastPageBookInfo> {
        return providers.remoteProvider.getLastPageBookInfo(bookId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { it.toDomain() }
    }

    /**
     * This ends in clearDirtyRecords, which runs after the error transform, so its failures reach
     * the subscriber untransformed.
     */
    override fun removeBookFromShelf(bookId: Int, all: Int): Completable {
        return providers.remoteProvider.api.rewardBook(bookId, all)
            .ignoreElement()
            .compose(ExceptionTransform.CompletableErrorResolver())
            .doOnComplete {
                clearDirtyRecords()
            }
    }

    override fun searchBookScore(bookId: Int): Single<Score> {
        return providers.remoteProvider.api.getUserScore(bookId)
            .map { it.toDomain() }
    }

    override fun clearDownloadHistory() {
        val local = providers.localProvider
        val userId = providers.userId
        local.dbHolder.database.downloadHistoryDao().deleteAll(userId)
    }

    override fun getDedicatedCouponPrize(bookId: Int, couponId: Int): Single<Message> {
        return providers.remoteProvider.api.getLastPagePremiumPrize(bookId, couponId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { it.toDomain() }
    }

    override fun rewardTopThree(bookId: Int): Single<RewardTopThree> {
        return providers.remoteProvider.api.getRewardRank(bookId)
            .map { it.toDomain() }
    }

    override fun getBookFreeInfo(bookId: Int): Single<PromptInfo> {
        return providers.remoteProvider.api.getBookFreeInfo(bookId)
            .map { it.toDomain() }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun deleteBook(bookId: Int) {
        val local = providers.localProvider
        val userId = providers.userId
        // Progress is set to -1 before the book record row is deleted.
        local.updateReadProgress(userId, bookId, -1, -1)
        local.dbHolder.database.bookRecordDao().delete(userId, bookId)
    }

    override fun getReportInfo(bookId: Int): Single<List<TortBookInfo>> {
        return providers.remoteProvider.api.getTortBookInfo(bookId)
            .map { list -> list.map { it.toDomain() } }
    }

    override fun removeBook(bookId: Int) {
        // Both the cached catalog and the cached chapters of the book are dropped.
        val client = providers.cache.a as CacheClient
        client.catalogStore(bookId).clearAll()
        client.chapterStore(bookId).clearAll()
    }

    override fun getChapterContent(
        requestId: Int,
        pageSize: Int,
        preload: Boolean,
        forceRefresh: Boolean,
        isLoading: Boolean,
        hasUpdate: Boolean
    ): Single<*> {
        // The arguments are passed in a different order from this method's parameters, with
        // forceRefresh before preload and hasUpdate before isLoading.
        return Single.create<Any> { emitter ->
            emitter.onSuccess(
                providers.remoteProvider.getChapterContent(requestId, pageSize, forceRefresh, preload, hasUpdate, isLoading)
            )
        }
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun observeSubscriptionChapterIds(bookId: Int): Flowable<ChapterPurchase> {
        // fromCallable reads the local subscription once per subscription and does not emit later
        // changes.
        return Flowable.fromCallable {
            providers.localProvider.getSubscription(providers.userId, bookId)
        }.subscribeOn(Schedulers.io())
    }

    override fun setBookFlag(bookId: Int, isDelete: Boolean) {
        val local = providers.localProvider
        val userId = providers.userId
        val dao = local.dbHolder.database.bookRecordDao()
        // If the record exists, only its flag changes; otherwise a new record is created with the
        // flag.
        if (dao.get(userId, bookId) != null) {
            dao.updateFlag(userId, bookId, isDelete)
        } else {
            dao.insert(BookRecordEntity(bookId = bookId, flag = isDelete, userId = userId))
        }
    }

    override fun getBatchSubscribeInfo(bookId: Int, bookmarks: IntArray): Single<BatchSubscribeInfo> {
        return providers.remoteProvider.api.getBatchSubscribeTips(ChapterBatchModel(bookId, bookmarks))
            .map { it.toDomain() }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun getBookHistorys(): Flowable<List<BookAndExtension>> {
        val local = providers.localProvider
        val userId = providers.userId
        return local.dbHolder.database.historyDao().getAll(userId)
            .map { list -> list.map { it.toDomain() } }
    }

    override fun getBookCounts(bookId: Int, chapterId: Int): Single<Map<String, Int>> {
        return Single.defer {
            Single.just(providers.localProvider.getBookFields(providers.userId, bookId, chapterId))
        }
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun rateBook(bookId: Int, value: Int) {
        val local = providers.localProvider
        val userId = providers.userId
        local.dbHolder.database.shelfDao().insert(UsShelf(bookId, value, false, userId))
    }

    override fun getDedicatedCouponInfo(bookId: Int): Single<DedicatedData> {
        return providers.remoteProvider.getDedicatedCouponInfo(bookId)
            .map { it.toDomain() }
    }

    override fun isNewBook2(bookId: Int): Single<NewBookItem> {
        return providers.remoteProvider.api.getBookExtension(bookId)
            .map { it.toDomain() }
    }

    override fun deleteDownload(bookId: Int) {
        // This stores an empty list instead of removing the key, so getDownloadChapters then
        // returns an empty list.
        saveDownloadChapters(bookId, emptyList())
        val local = providers.localProvider
        val userId = providers.userId
        local.dbHolder.database.downloadDao().delete(bookId, userId)
    }

    override fun unlockBook(bookId: Int): Completable {
        return providers.remoteProvider.api.batchSubscribeChapters2(ChapterBatchModel(bookId, intArrayOf(1), true))
            .ignoreElement()
            .doOnComplete {
                // Cached catalog and chapters are dropped after a successful unlock, so the next
                // read goes to the remote provider.
                removeBook(bookId)
            }
            .compose(ExceptionTransform.CompletableErrorResolver())
    }

    override fun followBook(bookId: Int) {
        val local = providers.localProvider
        val userId = providers.userId
        local.dbHolder.database.followDao().insert(bookId, userId)
    }

    override fun getBookChanges(
        bookId: Int,
        updateCheck: Boolean
    ): Single<List<Chapter>> {
        return Single.defer {
            providers.remoteProvider.getCatalog(bookId, updateCheck)
        }.subscribeOn(Schedulers.io())
    }

    override fun getBookComments(bookId: Int): Completable {
        return Completable.fromAction {
            val client = providers.cache.a as CacheClient
            // Only the chapter store is cleared; the cached catalog is kept.
            client.chapterStore(bookId).clearAll()
        }.subscribeOn(Schedulers.io())
    }

    override fun pullCloudHistory(
        bookId: String,
        authorId: Int,
        title: String
    ): Single<Set<Int>> {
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
                        model.chapterPosition,
                        model.readTime,
                        model.bookStatus,
                        model.cover?.let { com.facebook.internal.f_2.N(it) },
                        model.sectionId
                    )
                }
                val userId = providers.userId
                // Filled by the task with the ids of the synced books
                val ids = LinkedHashSet<Int>()
                // The task fills ids while it writes, all within one transaction. LinkedHashSet
                // keeps the ids in the order the task adds them.
                local.dbHolder.database.runInTransaction(SyncCloudReadLogTask(local, records, userId, ids))
                ids
            }
    }

    fun getCachedChapterIds(bookId: Int): Flowable<Set<String>> {
        // Observers are keyed by cachedChapterIdsKey, which is shared by every book.
        return RxStore.observe(cachedChapterIdsKey) {
            val keys = (providers.cache.a as CacheClient).chapterStore(bookId).allKeys() ?: arrayOf()
            // Keys are sorted as strings, so "10" comes before "9". If allKeys returns null, the
            // set is empty.
            keys.toCollection(TreeSet<String>())
        }
    }

    fun getShelfBooks(requestId: Int, pageSize: Int, hasUpdate: Boolean, saveData: Boolean): Single<*> {
        // The arguments shift position: hasUpdate goes into forceRefresh, saveData goes into
        // hasUpdate, and isLoading is always false.
        return fetchChapterList(requestId, pageSize, hasUpdate, false, saveData)
    }
}
