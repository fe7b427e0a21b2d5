/*
 * Holds the reader screen's state for one book and feeds the view through RxJava subjects.
 * Construction wires the long-lived streams (subscribed chapters, auto-subscribe toggles, catalog,
 * shelf status, bookmarks, shield list) and then runs prepare, which zips book detail, subscribed
 * ids and the shield list before loading the opening chapter through requestChapter. getChapter
 * serves a chapter from a five-entry LRU cache or the repository and wraps it as ChapterLoaded or
 * ChapterFailed. requestChapter and preloadChapter turn those into ContentItem pages on
 * chapterItemSubject. Fields such as subscribeIds, isSubscribedAll, autoSubscribe,
 * shieldedChapterIds and bookPayType are filled by earlier streams and read when later chapters
 * load, and every subscription is held so onCleared and reload can drop it.
 */
package app.framework.common.ui.reader

import app.framework.common.injection.RepositoryProvider
import chapter.ChapterContent
import chapter.ChapterFailed
import chapter.ChapterLoaded
import com.elritix.data.BookDataRepository
import com.elritix.data.BookReportDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.BookmarkDataRepository
import com.elritix.data.UserDataRepository
import group.deny.app.reader.ContentItem
import group.deny.app.reader.ChapterItem
import group.deny.app.reader.UnlockItem
import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import app.model.Book
import app.model.BookAndExtension as BookDetail
import app.model.PromptInfo as BookFreeInfo
import app.model.BookExtension as BookUserInfo
import app.model.Bookmark
import app.model.Chapter as CatalogChapter
import app.model.ChapterDetail as Chapter
import model.ChapterResponse
import app.model.ReadLog
import app.model.Message as ReportResult
import repository.BookRepository
import repository.ReaderSettings
import resource.Resource
import resource.ResourceState

/**
 * chapterId starts as the chapter to open, where zero or less means "use the saved chapter from
 * the book extension" (see prepare). It is then overwritten with the id of each chapter or locked
 * page that requestChapter shows.
 */
class BookReaderViewModel(
    var bookId: Int,
    var chapterId: Int,
    val bookRepository: BookRepository,
    val readerConfig: ReaderSettings,
) : ViewModel() {
    val reportRepository =
        RepositoryProvider.createBookReportRepository() as BookReportDataRepository

    /**
     * Built on the provider's store; it supplies per-chapter bookmark positions in requestChapter
     * and preloadChapter and the bookmark stream in requestBookmark.
     */
    val bookmarkRepository = BookmarkDataRepository(RepositoryProvider.store)

    /**
     * Set only in requestChapter, for a loaded chapter or for a 5002, 9006 or 9008 locked page.
     * isFirstLocked and isLastLocked read it and throw UninitializedPropertyAccessException if
     * called before the first such chapter arrives.
     */
    lateinit var mCurrentChapter: Chapter

    /**
     * Set only when requestChapter shows a chapter with content, so it stays null while only
     * locked pages have been shown.
     */
    var loadedChapter: Chapter? = null

    /**
     * Set to true by the 60-second timer started in init and again in reload; nothing in this
     * class sets it back to false.
     */
    var oneMinuteElapsed: Boolean = false

    val bookShelfRepository =
        RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository

    val userRepository =
        RepositoryProvider.createUserRepository() as UserDataRepository

    /**
     * Written by getBook: true when the book's intro is an empty string.
     */
    var noDescription = false

    /** The reader chose to leave (the exit dialog's confirm), as the fragment's own flag says. */
    var exitRequested = false

    /**
     * The last chapter that came back as ChapterFailed, from requestChapter (any code) or from
     * preloadChapter.
     */
    var pendingChapter: Chapter? = null

    /**
     * A BehaviorSubject, so getBookInfo and late subscribers get the latest book detail; it is
     * empty until the first getBook succeeds.
     */
    val bookSubject = BehaviorSubject.create<BookDetail>()

    /**
     * Receives Loading from publishLoading, then the catalog or an error Resource from
     * catalogAction.
     */
    val chapterListSubject = BehaviorSubject.create<Resource<List<CatalogChapter>>>()

    /**
     * Chapter ids as strings from the repository's cached-chapter stream; a failure ends that
     * stream with an empty set instead of an error.
     */
    val cachedChapterIdsSubject = BehaviorSubject.create<Set<String>>()

    /**
     * A PublishSubject does not replay, so autoSubscribeAction must already be subscribed when
     * updateAutoSubscribe emits, or the toggle is lost.
     */
    val sessionFlagSubject = PublishSubject.create<Boolean>()

    /**
     * Each value starts one catalog fetch in catalogAction, and the value is passed on as the
     * loading flag of getBookChanges.
     */
    val loadingSubject = PublishSubject.create<Boolean>()

    val reportResultSubject = BehaviorSubject.create<Resource<ReportResult>>()

    /**
     * Carries only ids that were not already in shieldedChapterIds, as observeShieldList filters
     * them first.
     */
    val shieldIdsSubject = PublishSubject.create<List<Int>>()

    /** Whether the last chapter report went through (ChapterReportCallback). */
    val reportChapterResult = PublishSubject.create<Boolean>()

    /**
     * Ticks after subscribeIds or isSubscribedAll may have changed (requestSubscribeIds,
     * observeSubscribeIds); listeners re-read those fields.
     */
    val subscribeUpdateSubject = PublishSubject.create<Unit>()

    /**
     * Ids are only ever added, never removed. getChapter checks membership when it builds its
     * repository request.
     */
    val subscribeIds = LinkedHashSet<Int>()

    /**
     * Keyed by the chapter id as a string and holds at most five chapters. Only successful
     * responses are stored, so a locked or failed chapter is requested again on every getChapter
     * call.
     */
    val chapterCache = LruCache<String, ChapterLoaded>(5)

    /**
     * Per chapter, a map from paragraph id (as a string) to its count, for at most five chapters.
     * loadParagraphComments fills it and countParagraphRead increments it in place.
     */
    val paragraphCommentCache = LruCache<Int, MutableMap<String, Int>>(5)

    /**
     * Gets the cloud read log only when it points at a chapter other than the one opened.
     */
    val readLogSubject = BehaviorSubject.create<ReadLog>()


    /**
     * Every page the view should lay out. requestChapter sends autoFlip true with the requested
     * position, and preloadChapter sends autoFlip false with position -1.
     */
    val chapterItemSubject = BehaviorSubject.create<ContentItem>()

    /**
     * Chapter id paired with that chapter's paragraph counts, sent after each
     * loadParagraphComments fetch.
     */
    val paragraphCommentSubject = BehaviorSubject.create<Pair<Int, Map<String, Int>>>()

    /**
     * Loading at init and reload, Success once a chapter or locked page is emitted, and Error for
     * any other failure code or a thrown error.
     */
    val uiStateSubject = BehaviorSubject.create<ResourceState>()

    val freeInfoSubject = BehaviorSubject.create<BookFreeInfo>()

    val bookStatusSubject = PublishSubject.create<Resource<Boolean>>()

    /**
     * true when the book needs purchase; computed in the zip of prepare and of refreshChapter.
     */
    val lockStateSubject = PublishSubject.create<Boolean>()

    /**
     * Gets Empty instead of an empty list, and Error once if the bookmark stream fails.
     */
    val bookmarkSubject = BehaviorSubject.create<Resource<List<Bookmark>>>()

    /**
     * Cleared with clear(), not dispose(), so reload can add new subscriptions to the same
     * container.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Kept outside compositeDisposable so observeSubscribeIds can replace its own subscription
     * without clearing the others.
     */
    var subscribeIdsDisposable: Disposable? = null

    /**
     * true when the book is added. false is sent only for error code -3; any other error sends
     * nothing.
     */
    val addShelfResultSubject = PublishSubject.create<Boolean>()

    /**
     * observeSubscribeIds only ever sets it to true, while requestSubscribeIds overwrites it with
     * the server's autoBuy. While true, getChapter treats every chapter as subscribed.
     */
    var isSubscribedAll = false

    /**
     * Compared against System.currentTimeMillis() / 1000, so it is in seconds; zero until
     * requestSubscribeIds fills it.
     */
    var subscribeExpireTime = 0L

    /**
     * Taken from the book extension in getBook and from each sessionFlagSubject value. getChapter
     * ORs it with the caller's flag, and preloadChapter passes it as that flag.
     */
    var autoSubscribe = false

    /**
     * Set by getBook from bookVip. publishLoading sends it as the loading flag when not forced.
     */
    var isPaidBook = false

    /**
     * Copied from bookVip in prepare's zip only; refreshChapter does not update it. Every
     * ChapterItem gets it as language, and it is 0 until prepare's zip has run.
     */
    var bookPayType = 0

    /**
     * -1 until the first catalog arrives, then the number of catalog entries whose vip is 1.
     */
    var lockedChapterCount = -1

    /**
     * Sent only for chapters that getChapter fetched from the network, not for cache hits.
     */
    val chapterCachedSubject = PublishSubject.create<ChapterLoaded>()

    /**
     * Whether the current book appears on the bookshelf; hasExtension mirrors it.
     */
    val hasStatusSubject = BehaviorSubject.create<Boolean>()

    var hasExtension = false

    /**
     * Ids of chapters that requestChapter showed with content; only ever added to.
     */
    val loadedChapterIds = LinkedHashSet<Int>()
    // Filled on io threads (requestShieldList, observeShieldList) while chapter loads read it.
    val shieldedChapterIds: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet<Int>())

    /**
     * The order matters: the Loading state goes out first, and the subscribers of
     * sessionFlagSubject and loadingSubject are attached before prepare can emit into those
     * non-replaying subjects.
     */
    init {
        uiStateSubject.onNext(ResourceState.Loading)
        observeSubscribeIds()
        autoSubscribeAction()
        catalogAction()
        // getCachedChapterIds is kept running in compositeDisposable and pushes each new id set to
        // cachedChapterIdsSubject.
        compositeDisposable.add(
            (bookRepository as BookDataRepository).getCachedChapterIds(bookId)
                .doOnNext { ids -> cachedChapterIdsSubject.onNext(ids) }
                .onErrorReturnItem(emptySet<String>())
                .subscribe()
        )
        // Starts the opening chapter load; publishLoading(false) at its end reaches catalogAction,
        // which is already subscribed.
        prepare()
        requestBookFreeInfo()

        // 打开阅读页面1分钟后设置标记
        compositeDisposable.add(
            Observable.timer(60L, TimeUnit.SECONDS).subscribe { oneMinuteElapsed = true }
        )

        observerBookExtension()
        requestBookmark()
        observeShieldList()
    }

    override fun onCleared() {
        // subscribeIdsDisposable is disposed on its own because it is not held in
        // compositeDisposable.
        subscribeIdsDisposable?.dispose()
        compositeDisposable.clear()
        // Both caches are emptied so no chapter text or counts outlive the model.
        chapterCache.evictAll()
        paragraphCommentCache.evictAll()
    }

    /**
     * Gated on getStoreStatus() > 0. The filter drops a log for the chapter just opened: opening
     * chapter 12 with a cloud log at 15 emits the log, while a log at 12 emits nothing. Errors are
     * ignored.
     */
    private fun requestReadLogFromCloud(chapterId: Int) {
        // Only logged-in users have a read log in the cloud
        if (RepositoryProvider.getStoreStatus() > 0) {
            val readLog = (bookRepository as BookDataRepository).getReadLog(bookId)
                .filter { it.chapterId != chapterId }
            compositeDisposable.add(
                readLog.subscribe({ readLogSubject.onNext(it) }, {})
            )
        }
    }

    /**
     * Returns a Single that does nothing until subscribed; the fetch runs on the io thread.
     * position and direction are passed into the ContentItem for a loaded chapter, while locked
     * pages always get direction 0.
     */
    fun requestChapter(
        chapterId: Int,
        useSubscribe: Boolean,
        position: Int,
        direction: Int,
    ): Single<ChapterContent> = getChapter(chapterId, useSubscribe).subscribeOn(Schedulers.io())
        .doOnSuccess { content ->
            if (content is ChapterLoaded) {
                // A blocking repository call on the io thread, turned into the distinct paragraph
                // positions that have bookmarks.
                val noteIdList = bookmarkRepository.getChapterBookmarks(
                    chapterId,
                    bookId,
                    RepositoryProvider.getStoreStatus()
                ).map { it.chapterPosition }.distinct().toMutableList()
                // A shielded chapter is sent with empty content and as a placeholder page, keeping
                // its title.
                val shielded = shieldedChapterIds.contains(chapterId)
                val chapter = content.chapter
                // The state is updated before the page is emitted, so an observer reacting to
                // chapterItemSubject sees the new chapter in mCurrentChapter and chapterId.
                // chapterId takes the id from the response, not the requested one.
                mCurrentChapter = chapter
                loadedChapter = chapter
                loadedChapterIds.add(chapterId)
                this.chapterId = chapter.id
                // showsTitle is true only for a chapter with no previous chapter.
                chapterItemSubject.onNext(
                    ContentItem(
                        chapterId = chapter.id,
                        position = position,
                        direction = direction,
                        autoFlip = true,
                        chapterItem = ChapterItem(
                            index = chapter.id,
                            title = chapter.name,
                            content = if (shielded) "" else chapter.content,
                            showsTitle = chapter.prevChapter == null,
                            showBookmarks = readerConfig.showParagraphComments(),
                            bookmarkPositions = noteIdList,
                            isPlaceholderPage = shielded,
                            language = bookPayType,
                            isRecommendPage = false
                        ),
                        unlockItem = null
                    )
                )
                uiStateSubject.onNext(ResourceState.Success)
                // Paragraph counts are fetched after every loaded chapter, cache hit or not.
                loadParagraphComments(chapter.id)
            } else if (content is ChapterFailed) {
                val failedChapter = content.chapter
                // Every failure code sets pendingChapter, including codes that end in an error
                // state.
                pendingChapter = failedChapter
                var lockInfo: UnlockItem? = null
                // These codes carry a chapter that is shown locked instead of an error
                when (content.code) {
                    // The chapter's content is shown as is, unless it is blank, in which case the
                    // server message is shown. The last UnlockItem argument is false here and true
                    // for 9006 and 9008.
                    5002 -> {
                        val price = content.price
                        mCurrentChapter = failedChapter
                        this.chapterId = failedChapter.id
                        val item = ChapterItem(
                            index = failedChapter.id,
                            title = failedChapter.name,
                            content = if (failedChapter.content.isBlank()) content.message else failedChapter.content,
                            showsTitle = failedChapter.prevChapter == null,
                            showBookmarks = false,
                            isPlaceholderPage = false,
                            language = bookPayType,
                            isRecommendPage = true
                        )
                        // With no price in the response, unlockItem stays null and the page is
                        // shown without an unlock panel.
                        if (price != null) {
                            lockInfo = UnlockItem(
                                failedChapter.id,
                                price.discount,
                                price.discountText,
                                price.originalPrice,
                                content.coupon?.premium ?: 0,
                                price.realPrice,
                                price.type,
                                content.coupon?.coin ?: 0,
                                content.coupon?.dedicatedPremium ?: 0,
                                false
                            )
                        }
                        chapterItemSubject.onNext(
                            ContentItem(
                                chapterId = failedChapter.id,
                                position = position,
                                direction = 0,
                                autoFlip = true,
                                chapterItem = item,
                                unlockItem = lockInfo
                            )
                        )
                        uiStateSubject.onNext(ResourceState.Success)
                    }

                    // Only this code turns auto-subscribe off before the locked page is shown.
                    // Like 9008, it marks the price panel as logged in, where 5002 (sign in first) does not.
                    9006 -> {
                        // This only emits on sessionFlagSubject. autoSubscribeAction stores and
                        // persists false later on an io thread, so the autoSubscribe field changes
                        // after this call returns.
                        updateAutoSubscribe(false)
                        val lockedChapter = content.chapter
                        val price = content.price
                        mCurrentChapter = lockedChapter
                        this.chapterId = lockedChapter.id
                        pendingChapter = lockedChapter
                        val item = ChapterItem(
                            index = lockedChapter.id,
                            title = lockedChapter.name,
                            content = lockedChapter.content,
                            showsTitle = lockedChapter.prevChapter == null,
                            showBookmarks = false,
                            isPlaceholderPage = false,
                            language = bookPayType,
                            isRecommendPage = true
                        )
                        if (price != null) {
                            lockInfo = UnlockItem(
                                lockedChapter.id,
                                price.discount,
                                price.discountText,
                                price.originalPrice,
                                content.coupon?.premium ?: 0,
                                price.realPrice,
                                price.type,
                                content.coupon?.coin ?: 0,
                                content.coupon?.dedicatedPremium ?: 0,
                                true
                            )
                        }
                        chapterItemSubject.onNext(
                            ContentItem(
                                chapterId = lockedChapter.id,
                                position = position,
                                direction = 0,
                                autoFlip = true,
                                chapterItem = item,
                                unlockItem = lockInfo
                            )
                        )
                        uiStateSubject.onNext(ResourceState.Success)
                    }

                    // Same page as 5002, except the content is never replaced by the message and
                    // the unlock panel is flagged true.
                    9008 -> {
                        val price = content.price
                        mCurrentChapter = failedChapter
                        this.chapterId = failedChapter.id
                        val item = ChapterItem(
                            index = failedChapter.id,
                            title = failedChapter.name,
                            content = failedChapter.content,
                            showsTitle = failedChapter.prevChapter == null,
                            showBookmarks = false,
                            isPlaceholderPage = false,
                            language = bookPayType,
                            isRecommendPage = true
                        )
                        if (price != null) {
                            lockInfo = UnlockItem(
                                failedChapter.id,
                                price.discount,
                                price.discountText,
                                price.originalPrice,
                                content.coupon?.premium ?: 0,
                                price.realPrice,
                                price.type,
                                content.coupon?.coin ?: 0,
                                content.coupon?.dedicatedPremium ?: 0,
                                true
                            )
                        }
                        chapterItemSubject.onNext(
                            ContentItem(
                                chapterId = failedChapter.id,
                                position = position,
                                direction = 0,
                                autoFlip = true,
                                chapterItem = item,
                                unlockItem = lockInfo
                            )
                        )
                        uiStateSubject.onNext(ResourceState.Success)
                    }

                    else -> uiStateSubject.onNext(ResourceState.Error(content.code, content.message))
                }
            }
        }

    /**
     * The callable runs on the io thread, and its ids are added to shieldedChapterIds. Any error,
     * including a null result (which RxJava 2 treats as an error), ends as true, so prepare's zip
     * never fails because of it.
     */
    fun requestShieldList(): Single<Boolean> =
        Single.fromCallable<List<Int>> { userRepository.getShieldChapterIds(bookId) }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { list ->
                if (list != null) {
                    shieldedChapterIds.addAll(list)
                }
            }
            .map { true }
            .onErrorReturnItem(true)

    /**
     * For a store status of zero or less, it returns at once and leaves all subscription state
     * untouched.
     */
    fun requestSubscribeIds(): Single<Boolean> {
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return Single.just(true)
        }
        // On success the ids are added, listeners are ticked, the expiry time is stored and
        // isSubscribedAll is overwritten. Errors map to true, like requestShieldList.
        return (bookRepository as BookDataRepository).getSubscriptionChapterIds(bookId)
            .doOnSuccess { subscribed ->
                subscribeIds.addAll(subscribed.chapterIds.toList())
                subscribeUpdateSubject.onNext(Unit)
                subscribeExpireTime = subscribed.timeLimit
                isSubscribedAll = subscribed.autoBuy
            }
            .map { true }
            .onErrorReturnItem(true)
    }

    fun updateAutoSubscribe(enabled: Boolean) {
        sessionFlagSubject.onNext(enabled)
    }

    /**
     * refreshChapter runs only when the book update completes; a failed update is swallowed and
     * nothing is reloaded.
     */
    fun requestBookDetail() {
        compositeDisposable.add(
            bookRepository.updateBook(bookId)
                .doOnComplete { refreshChapter() }
                .subscribe({}, {})
        )
    }

    /**
     * With cached counts {"3": 4} for chapter 10, reading paragraph 3 puts 5 into that same cached
     * map and sends it. With no cache entry it sends a new {"3": 1} that is not cached. After the
     * update completes, loadParagraphComments refetches and caches the stored counts.
     */
    fun countParagraphRead(chapterId: Int, paragraphId: Int) {
        val counts = paragraphCommentCache.get(chapterId)?.apply {
            val key = paragraphId.toString()
            put(key, (get(key) ?: 0) + 1)
        } ?: mutableMapOf(paragraphId.toString() to 1)
        compositeDisposable.add(
            bookRepository.updateBookFields(bookId, chapterId, counts)
                .doOnComplete { loadParagraphComments(chapterId) }
                .subscribe({}, {})
        )
    }

    fun addToBookshelf() {
        // Runs on the io thread. doOnError only reports code -3, and the empty error handler keeps
        // any failure from crashing.
        compositeDisposable.add(
            bookShelfRepository.addToDefaultLibrary(bookId)
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    if (ExceptionTransform.resolve(error).code == -3) {
                        addShelfResultSubject.onNext(false)
                    }
                }
                .doOnComplete { addShelfResultSubject.onNext(true) }
                .subscribe({}, {})
        )
    }

    /**
     * Each toggle is written to autoSubscribe and persisted through setAutoSubscribe on an io
     * thread. reload clears compositeDisposable before calling this again, so only one subscriber
     * exists.
     */
    fun autoSubscribeAction() {
        compositeDisposable.add(
            sessionFlagSubject.observeOn(Schedulers.io()).subscribe { enabled ->
                autoSubscribe = enabled
                bookRepository.setAutoSubscribe(bookId, enabled)
            }
        )
    }

    fun catalogAction() {
        // flatMapSingle does not cancel an earlier fetch, so two quick publishLoading calls run
        // two fetches whose results may arrive in either order. Each error becomes an Error
        // Resource, so the stream keeps accepting new values.
        val catalog = loadingSubject.flatMapSingle { loading ->
            bookRepository.getBookChanges(bookId, loading)
                .doOnSuccess { list -> lockedChapterCount = list.count { it.vip == 1 } }
                .map { Resource<List<CatalogChapter>>(it) }
                .onErrorReturn { error ->
                    val resolved = ExceptionTransform.resolve(error)
                    Resource<List<CatalogChapter>>(ResourceState.Error(resolved.code, resolved.desc))
                }
        }
        compositeDisposable.add(
            catalog.subscribe { chapterListSubject.onNext(it) }
        )
    }

    /**
     * Null until getBook has emitted at least once.
     */
    fun getBookInfo(): Book? = bookSubject.value?.book

    /**
     * Nothing runs until subscribed; prepare and refreshChapter subscribe to it through their
     * zips. The success side effects update autoSubscribe, isPaidBook, noDescription and
     * bookSubject.
     */
    fun getBook(): Single<BookDetail> = (bookRepository as BookDataRepository).getBookAndExtension(bookId)
        .doOnSuccess {
            autoSubscribe = it.extension.autoSubscribe
            // A book is paid when its chapters are not all free (bookVip). publishLoading passes
            // this as the loading flag.
            isPaidBook = it.book.bookVip != 0
            noDescription = it.book.intro.isEmpty()
            bookSubject.onNext(it)
        }

    /**
     * A cache hit returns at once without touching the repository or the subscription flags.
     * Example: with subscribeIds {7} and isSubscribedAll false, the fourth repository argument is
     * false for chapter 7 and true for chapter 8.
     */
    fun getChapter(
        chapterId: Int,
        useSubscribe: Boolean,
    ): Single<ChapterContent> {
        val cached = chapterCache.get(chapterId.toString())
        if (cached != null) {
            return Single.just<ChapterContent>(cached)
        }
        shieldedChapterIds.contains(chapterId)
        @Suppress("UNCHECKED_CAST")
        val source = (bookRepository as BookDataRepository).getChapterContent(
            bookId,
            chapterId,
            useSubscribe || autoSubscribe,
            !isSubscribedAll && chapterId !in subscribeIds,
            false,
            false
        )
        // The repository's result is cast through Single<Any> to ChapterResponse; any other item
        // type throws a ClassCastException, which reaches the caller as an error.
        return (source as Single<Any>).map<ChapterContent> {
            val chapter = it as ChapterResponse
            if (chapter.success) {
                val chapterForCache = ChapterLoaded(
                    bookId.toString(),
                    chapterId.toString(),
                    chapter.cacheKey,
                    chapter.fromNetwork,
                    chapter.chapter
                )
                chapterCache.put(chapterId.toString(), chapterForCache)
                // Only network results are announced on chapterCachedSubject and marked as
                // downloaded; chapters read from local storage are just cached.
                if (chapter.fromNetwork) {
                    chapterCachedSubject.onNext(chapterForCache)
                    (bookRepository as BookDataRepository).markChapterDownloaded(bookId, chapterId)
                }
                chapterForCache
            } else {
                // A failed response is not cached and carries the code, message, chapter, price
                // and coupon on to requestChapter or preloadChapter.
                ChapterFailed(
                    bookId.toString(),
                    chapterId.toString(),
                    chapter.code,
                    chapter.message,
                    chapter.chapter,
                    chapter.price,
                    chapter.coupon
                )
            }
        }
    }

    /**
     * loadPosition is narrowed with toInt(), and direction is always 0. Errors are resolved into
     * an Error state for the view.
     */
    fun getCurrentChapter(chapterId: Int, loadPosition: Long, useSubscribe: Boolean) {
        compositeDisposable.add(
            requestChapter(chapterId, useSubscribe, loadPosition.toInt(), 0).doOnError {
                uiStateSubject.onNext(
                    ResourceState.Error(
                        ExceptionTransform.resolve(it).code,
                        ExceptionTransform.resolve(it).desc
                    )
                )
            }.subscribe({}, {})
        )
    }

    /**
     * 1 maps to LATO and 2 to LIBRE; any other value, including 0, falls back to SYSTEM.
     */
    fun getFontType(): TextFontType {
        return when (readerConfig.fontType()) {
            1 -> TextFontType.LATO
            2 -> TextFontType.LIBRE
            else -> TextFontType.SYSTEM
        }
    }

    /**
     * True for a vip chapter whose previous chapter is free or absent. Example: current vip 1 with
     * previous vip 0 gives true, and with previous vip 1 gives false.
     */
    fun isFirstLocked(): Boolean =
        mCurrentChapter.vip == 1 &&
            (mCurrentChapter.prevChapter == null || mCurrentChapter.prevChapter?.vip == 0)

    /**
     * True only for a free chapter followed by a vip chapter. A last chapter gives false, because
     * the null nextChapter never equals 1.
     */
    fun isLastLocked(): Boolean = mCurrentChapter.vip == 0 && mCurrentChapter.nextChapter?.vip == 1

    /**
     * A mutable copy is cached for countParagraphRead to increment, while the fetched map itself
     * is emitted. Errors are ignored.
     */
    fun loadParagraphComments(chapterId: Int) {
        compositeDisposable.add(
            bookRepository.getBookCounts(bookId, chapterId)
                .doOnSuccess {
                    paragraphCommentCache.put(chapterId, it.toMutableMap())
                    paragraphCommentSubject.onNext(chapterId to it)
                }
                .subscribe({}, {})
        )
    }

    /**
     * Merges the repository's shield-id stream with a store notification that re-reads the list.
     * Example: with {4, 9} known and [4, 9, 12] arriving, 12 is added and [12] is emitted; an
     * all-known list emits nothing.
     */
    fun observeShieldList() {
        compositeDisposable.add(
            // A chapter reported here is stored at once and told under "book_shield_list"
            // (BookReportDataRepository.reportChapter).
            userRepository.observeShieldChapterIds(bookId)
                .mergeWith(RxStore.createFlowable("book_shield_list") { userRepository.getShieldChapterIds(bookId) })
                .subscribe({ chapterIds ->
                chapterIds?.filterNot { it in shieldedChapterIds }?.let { ids ->
                    if (ids.isNotEmpty()) {
                        shieldedChapterIds.addAll(ids)
                        shieldIdsSubject.onNext(ids)
                    }
                }
            }, {})
        )
    }

    fun observeSubscribeIds() {
        // Any previous subscription is disposed first, so repeated calls keep one listener.
        subscribeIdsDisposable?.dispose()
        subscribeIdsDisposable = (bookRepository as BookDataRepository).observeSubscriptionChapterIds(bookId)
            .subscribe({ subscribed ->
                subscribeIds.addAll(subscribed.chapterIds.toList())
                // autoBuy can only switch isSubscribedAll on here; requestSubscribeIds is what can
                // switch it back off.
                if (subscribed.autoBuy) {
                    isSubscribedAll = true
                }
                subscribeUpdateSubject.onNext(Unit)
            }, {})
    }

    /**
     * Each shelf emission is filtered down to this book, so both fields follow later shelf
     * changes.
     */
    fun observerBookExtension() {
        compositeDisposable.add(
            // Whether the book is in the library.
            bookShelfRepository.getBookShelfAll()
                .map { shelf -> shelf.filter { it.bookShelf.bookId == bookId } }
                .subscribe({
                    hasStatusSubject.onNext(it.isNotEmpty())
                    hasExtension = it.isNotEmpty()
                }, {})
        )
    }

    /**
     * Leaves mCurrentChapter, chapterId, loadedChapterIds and uiStateSubject untouched, so
     * preloading never changes the current chapter. Pages go out with position -1 and autoFlip
     * false, and ChapterContent types other than the two handled are ignored.
     */
    fun preloadChapter(chapterId: Int, direction: Int) {
        compositeDisposable.add(
            getChapter(chapterId, autoSubscribe).subscribeOn(Schedulers.io()).doOnSuccess {
                when (it) {
                    is ChapterLoaded -> {
                        val noteIdList = bookmarkRepository.getChapterBookmarks(
                            chapterId,
                            bookId,
                            RepositoryProvider.getStoreStatus()
                        ).map { bookmark -> bookmark.chapterPosition }.distinct().toMutableList()
                        // Shielded chapters get an empty placeholder page here too, as in
                        // requestChapter.
                        val shielded = shieldedChapterIds.contains(chapterId)
                        val chapter = it.chapter
                        chapterItemSubject.onNext(
                            ContentItem(
                                chapterId = chapter.id,
                                position = -1,
                                direction = direction,
                                autoFlip = false,
                                chapterItem = ChapterItem(
                                    index = chapter.id,
                                    title = chapter.name,
                                    content = if (shielded) "" else chapter.content,
                                    showsTitle = chapter.prevChapter == null,
                                    showBookmarks = readerConfig.showParagraphComments(),
                                    bookmarkPositions = noteIdList,
                                    isPlaceholderPage = shielded,
                                    language = bookPayType,
                                    isRecommendPage = false
                                ),
                                unlockItem = null
                            )
                        )
                        loadParagraphComments(chapter.id)
                    }

                    is ChapterFailed -> {
                        // A locked neighbour waits with its price panel, as requestChapter shows a
                        // locked chapter, and is remembered for when it is turned to.
                        val locked = it.chapter
                        val price = it.price
                        pendingChapter = locked
                        // Any failure code yields a locked page here, unlike requestChapter, which
                        // turns unknown codes into an error. showsTitle is always false, and the
                        // unlock flag is false only for code 5002.
                        chapterItemSubject.onNext(
                            ContentItem(
                                chapterId = locked.id,
                                position = -1,
                                direction = direction,
                                autoFlip = false,
                                chapterItem = ChapterItem(
                                    index = locked.id,
                                    title = locked.name,
                                    content = if (locked.content.isBlank()) it.message else locked.content,
                                    showsTitle = false,
                                    showBookmarks = false,
                                    isPlaceholderPage = false,
                                    language = bookPayType,
                                    isRecommendPage = true
                                ),
                                unlockItem = price?.let { hint ->
                                    UnlockItem(
                                        locked.id,
                                        hint.discount,
                                        hint.discountText,
                                        hint.originalPrice,
                                        it.coupon?.premium ?: 0,
                                        hint.realPrice,
                                        hint.type,
                                        it.coupon?.coin ?: 0,
                                        it.coupon?.dedicatedPremium ?: 0,
                                        it.code != 5002
                                    )
                                }
                            )
                        )
                    }

                    else -> {}
                }
            }.subscribe({}, {})
        )
    }

    /**
     * prepare and refreshChapter run the same zip, but only prepare sets bookPayType, publishes
     * loading, reads the cloud log and saves history. Only getBook can fail the zip, because the
     * other two requests map their errors to true.
     */
    fun prepare() {
        val requestBook = getBook()
        val requestSubscribedChapterId = requestSubscribeIds()
        val requestShieldList = requestShieldList()

        val prepared = Single.zip(
            requestBook,
            requestSubscribedChapterId,
            requestShieldList
        ) { book, _, _ ->
            val needsPurchase = !(book.book.bookVip == 0 || subscribeExpireTime > System.currentTimeMillis() / 1000L)
            bookPayType = book.book.bookVip
            lockStateSubject.onNext(needsPurchase)
            book.extension
        }.delay(20L, TimeUnit.MILLISECONDS)

        val chapterSingle = prepared.flatMap<ChapterContent> { autoBuy ->
            val currentChapterId = chapterId
            // With no starting chapter, the extension's saved chapterId is used, or firstChapterId
            // if that is also zero or less. Example: chapterId 0, saved 0, first 5 loads chapter
            // 5.
            val chapterIdToUse = if (currentChapterId <= 0) {
                if (autoBuy.chapterId > 0) autoBuy.chapterId else autoBuy.firstChapterId
            } else {
                currentChapterId
            }
            // The saved position applies only when falling back to the saved chapter; an explicit
            // chapter opens at position 0.
            val loadPosition = if (currentChapterId <= 0) autoBuy.chapterPosition else 0
            requestChapter(chapterIdToUse, autoBuy.autoSubscribe, loadPosition, 0)
        }

        // This also catches a failed getBook, which otherwise would leave the view in Loading.
        val withError = chapterSingle.doOnError {
            uiStateSubject.onNext(
                ResourceState.Error(
                    ExceptionTransform.resolve(it).code,
                    ExceptionTransform.resolve(it).desc
                )
            )
        }

        val withSuccess = withError.doOnSuccess {
            // With force false, the catalog loading flag becomes isPaidBook, which getBook set
            // earlier in this chain.
            publishLoading(false)
            if (it is ChapterLoaded) {
                requestReadLogFromCloud(it.chapter.id)
            } else if (it is ChapterFailed) {
                requestReadLogFromCloud(it.chapter.id)
            }
        }

        // Book history is saved only after a chapter or locked page came back; any error along the
        // chain is swallowed by the empty handler.
        compositeDisposable.add(
            withSuccess.flatMapCompletable {
                (bookRepository as BookDataRepository).saveBookHistory(bookId)
            }.subscribe({}, {})
        )
    }

    /**
     * Rebuilds the same subscriptions as init after clearing them all. The cached-chapter-id
     * stream and the one-minute timer from init are started again here, so after a reload neither of those
     * two stay stopped.
     */
    fun reload() {
        // BehaviorSubjects such as bookSubject and chapterItemSubject are not reset, so observers
        // keep seeing old values until the new requests emit. Both caches are emptied, so every
        // chapter is fetched again.
        subscribeIdsDisposable?.dispose()
        // clear() keeps compositeDisposable usable for the subscriptions added just below.
        compositeDisposable.clear()
        chapterCache.evictAll()
        paragraphCommentCache.evictAll()
        uiStateSubject.onNext(ResourceState.Loading)
        compositeDisposable.add(
            (bookRepository as BookDataRepository).getCachedChapterIds(bookId)
                .doOnNext { ids -> cachedChapterIdsSubject.onNext(ids) }
                .onErrorReturnItem(emptySet<String>())
                .subscribe()
        )
        compositeDisposable.add(
            Observable.timer(60L, TimeUnit.SECONDS).subscribe { oneMinuteElapsed = true }
        )
        prepare()
        observeSubscribeIds()
        autoSubscribeAction()
        catalogAction()
        requestBookFreeInfo()
        observerBookExtension()
        requestBookmark()
        observeShieldList()
    }

    /**
     * Unlike prepare, it always passes the extension's saved chapterPosition, even when chapterId
     * is already set. It does not update bookPayType, publish loading, read the cloud log or save
     * history.
     */
    fun refreshChapter() {
        val bookSingle = getBook()
        val autoSubscribeSingle = requestSubscribeIds()
        val shieldSingle = requestShieldList()
        val needPurchaseSingle = Single.zip(
            bookSingle,
            autoSubscribeSingle,
            shieldSingle
        ) { book, _, _ ->
            val needsPurchase = !(book.book.bookVip == 0 || subscribeExpireTime > System.currentTimeMillis() / 1000L)
            lockStateSubject.onNext(needsPurchase)
            book.extension
        }.delay(20L, TimeUnit.MILLISECONDS)

        val chapterSingle = needPurchaseSingle.flatMap<ChapterContent> { autoBuy ->
            var chapterIdToUse = chapterId
            // Same fallback as prepare: the saved chapter first, then firstChapterId when that is
            // also zero or less.
            if (chapterIdToUse <= 0) {
                chapterIdToUse = autoBuy.chapterId
                if (chapterIdToUse <= 0) {
                    chapterIdToUse = autoBuy.firstChapterId
                }
            }
            requestChapter(chapterIdToUse, autoBuy.autoSubscribe, autoBuy.chapterPosition, 0)
        }

        compositeDisposable.add(
            chapterSingle.doOnError {
                uiStateSubject.onNext(
                    ResourceState.Error(
                        ExceptionTransform.resolve(it).code,
                        ExceptionTransform.resolve(it).desc
                    )
                )
            }.subscribe({}, {})
        )
    }

    /**
     * The result is kept on freeInfoSubject, and a failure is ignored.
     */
    fun requestBookFreeInfo() {
        compositeDisposable.add(
            (bookRepository as BookDataRepository).getBookFreeInfo(bookId)
                .doOnSuccess {
                    freeInfoSubject.onNext(it)
                }
                .subscribe({}, {})
        )
    }

    fun requestBookmark() {
        // Re-reads the store status on every call, so a reload after signing in queries the
        // matching bookmarks.
        val bookmarks = bookmarkRepository.rxBookmarks(RepositoryProvider.getStoreStatus(), bookId)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // An empty list is sent as the Empty state so the view can tell "no bookmarks"
                // from "not loaded".
                if (it.isEmpty()) {
                    bookmarkSubject.onNext(Resource<List<Bookmark>>(ResourceState.Empty))
                } else {
                    bookmarkSubject.onNext(Resource<List<Bookmark>>(it))
                }
            }
        // After an error the Error Resource is sent once and the stream ends; only reload starts
        // it again.
        compositeDisposable.add(
            bookmarks.doOnError {
                    bookmarkSubject.onNext(
                        Resource<List<Bookmark>>(
                            ResourceState.Error(
                                ExceptionTransform.resolve(it).code,
                                ExceptionTransform.resolve(it).desc
                            )
                        )
                    )
            }.subscribe({}, {})
        )
    }

    /**
     * Loading is sent first so the list shows its spinner before catalogAction's fetch result
     * arrives. Example: force false and isPaidBook true sends true.
     */
    fun publishLoading(force: Boolean) {
        chapterListSubject.onNext(Resource<List<CatalogChapter>>(ResourceState.Loading))
        loadingSubject.onNext(force || isPaidBook)
    }

    /**
     * Builds the model with the provider's book and system repositories, passing the ids straight
     * through.
     */
    class ViewModelFactory(
        val bookId: Int,
        val chapterId: Int,
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast returns a BookReaderViewModel whatever modelClass was requested, so
         * this factory is only correct for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BookReaderViewModel(
                bookId = bookId,
                chapterId = chapterId,
                bookRepository = RepositoryProvider.createBookRepository(),
                readerConfig = RepositoryProvider.createSystemRepository()
            ) as T
        }
    }
}
