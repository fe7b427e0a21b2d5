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
import group.deny.app.reader.ChapterEvent
import group.deny.app.reader.ChapterItem
import group.deny.app.reader.LockedChapterInfo
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import app.model.Book
import model.BookDetail
import model.BookFreeInfo
import model.BookUserInfo
import app.model.Bookmark
import model.CatalogChapter
import app.model.Chapter
import model.ChapterResponse
import app.model.ReadLog
import model.ReportResult
import repository.BookRepository
import repository.ReaderSettings
import resource.Resource
import resource.ResourceState
import subscription.SubscribeInfoState

class BookReaderViewModel(
    var bookId: Int,
    var chapterId: Int,
    val bookRepository: BookRepository,
    val readerConfig: ReaderSettings,
) : androidx.lifecycle.n0_2() {
    val reportRepository =
        RepositoryProvider.createBookReportRepository() as BookReportDataRepository

    val bookmarkRepository = BookmarkDataRepository(RepositoryProvider.store)

    lateinit var mCurrentChapter: Chapter

    var loadedChapter: Chapter? = null

    var oneMinuteElapsed: Boolean = false

    val bookShelfRepository =
        RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository

    val userRepository =
        RepositoryProvider.createUserRepository() as UserDataRepository

    var noDescription = false

    var pendingChapter: Chapter? = null

    val bookSubject = io.reactivex.subjects.a_2<BookDetail>()

    val chapterListSubject = io.reactivex.subjects.a_2<Resource<List<CatalogChapter>>>()

    val cachedChapterIdsSubject = io.reactivex.subjects.a_2<Set<String>>()

    val sessionFlagSubject = PublishSubject.create<Boolean>()

    val loadingSubject = PublishSubject.create<Boolean>()

    val reportResultSubject = io.reactivex.subjects.a_2<Resource<ReportResult>>()

    val shieldIdsSubject = PublishSubject.create<List<Int>>()

    val subscribeUpdateSubject = PublishSubject.create<Unit>()

    val subscribeIds = LinkedHashSet<Int>()

    val chapterCache = o.e_2<String, ChapterLoaded>(5)

    val paragraphCommentCache = o.e_2<Int, MutableMap<String, Int>>(5)

    val readLogSubject = io.reactivex.subjects.a_2<ReadLog>()

    val subscribeInfoSubject = io.reactivex.subjects.a_2<SubscribeInfoState>()

    val chapterItemSubject = io.reactivex.subjects.a_2<ChapterEvent>()

    val paragraphCommentSubject = io.reactivex.subjects.a_2<Pair<Int, Map<String, Int>>>()

    val uiStateSubject = io.reactivex.subjects.a_2<ResourceState>()

    val freeInfoSubject = io.reactivex.subjects.a_2<BookFreeInfo>()

    val bookStatusSubject = PublishSubject.create<Resource<Boolean>>()

    val lockStateSubject = PublishSubject.create<Boolean>()

    val bookmarkSubject = io.reactivex.subjects.a_2<Resource<List<Bookmark>>>()

    val compositeDisposable = io.reactivex.disposables.a_2()

    var subscribeIdsDisposable: io.reactivex.disposables.b_2? = null

    val addShelfResultSubject = PublishSubject.create<Boolean>()

    var isSubscribedAll = false

    var subscribeExpireTime = 0L

    var autoSubscribe = false

    var isPaidBook = false

    var bookPayType = 0

    var lockedChapterCount = -1

    val chapterCachedSubject = PublishSubject.create<ChapterLoaded>()

    val hasStatusSubject = io.reactivex.subjects.a_2<Boolean>()

    var hasExtension = false

    val loadedChapterIds = LinkedHashSet<Int>()
    val shieldedChapterIds = LinkedHashSet<Int>()

    /**
     * Order matters: the subscribe-id, auto-subscribe and catalog streams are wired before
     * prepare(), because loadingSubject and sessionFlagSubject are PublishSubjects and drop values
     * sent before anyone subscribes; prepare() later calls publishLoading and may call
     * updateAutoSubscribe.
     */
    init {
        uiStateSubject.onNext(ResourceState.Loading)
        observeSubscribeIds()
        autoSubscribeAction()
        catalogAction()
        // Feeds the ids of chapters stored locally. An error falls back to an empty set.
        compositeDisposable.b(
            FlowableOnErrorReturn(
                io.reactivex.internal.operators.flowable.e_2(
                    (bookRepository as BookDataRepository).observeCachedChapterIds(bookId),
                    { ids -> cachedChapterIdsSubject.onNext(ids) },
                    Functions.d,
                    Functions.c
                ),
                Functions.h_2(emptySet<String>())
            ).g()
        )
        prepare()
        requestBookFreeInfo()

        // 打开阅读页面1分钟后设置标记
        compositeDisposable.b(
            io.reactivex.internal.operators.observable.e_2(
                yc.n_2.n(60L, TimeUnit.SECONDS),
                { oneMinuteElapsed = true },
                Functions.d,
                Functions.c
            ).h()
        )

        observerBookExtension()
        requestBookmark()
        observeShieldList()
    }

    /**
     * Also disposes subscribeIdsDisposable, which is not part of compositeDisposable.
     */
    override fun b() {
        subscribeIdsDisposable?.dispose()
        compositeDisposable.e()
        chapterCache.evictAll()
        paragraphCommentCache.evictAll()
    }

    /**
     * Emits the cloud read log only when it points at a different chapter than the one just
     * opened. Guests have none.
     */
    private fun requestReadLogFromCloud(chapterId: Int) {
        // Only logged-in users have a read log in the cloud
        if (RepositoryProvider.getStoreStatus() > 0) {
            val readLog = io.reactivex.internal.operators.maybe.d_2(
                bookRepository.getCloudReadLog(bookId)
            ) { it.chapterId != chapterId }
            compositeDisposable.b(
                io.reactivex.internal.operators.maybe.j_2(readLog) { readLogSubject.onNext(it) }
                    .d(Functions.d, Functions.e)
            )
        }
    }

    /**
     * position becomes the event's action and direction its source. A loaded chapter becomes the
     * current one and is added to loadedChapterIds.
     */
    fun requestChapter(
        chapterId: Int,
        useSubscribe: Boolean,
        position: Int,
        direction: Int,
    ): yc.s_2<ChapterContent> = getChapter(chapterId, useSubscribe).n(id.a_2.c)
        .g { content ->
            if (content is ChapterLoaded) {
                // Several bookmarks in one paragraph mark that paragraph once.
                val noteIdList = bookmarkRepository.getChapterBookmarks(
                    chapterId,
                    bookId,
                    RepositoryProvider.getStoreStatus()
                ).map { it.paragraphIndex }.distinct()
                val shielded = shieldedChapterIds.contains(chapterId)
                val chapter = content.chapter
                mCurrentChapter = chapter
                loadedChapter = chapter
                loadedChapterIds.add(chapterId)
                this.chapterId = chapter.id
                chapterItemSubject.onNext(
                    ChapterEvent(
                        chapterId = chapter.id,
                        action = position,
                        source = direction,
                        forProgressChange = true,
                        config = ChapterItem(
                            cid = chapter.id,
                            bookId = chapter.title,
                            content = if (shielded) "" else chapter.content,
                            showLoading = chapter.prevChapter == null,
                            autoBuy = readerConfig.autoBuy(),
                            noteIdList = noteIdList,
                            shielded = shielded,
                            payType = bookPayType,
                            interactDialogEnable = false
                        ),
                        activeLine = null
                    )
                )
                uiStateSubject.onNext(ResourceState.Success)
                loadParagraphComments(chapter.id)
            } else if (content is ChapterFailed) {
                val failedChapter = content.chapter
                // Locked or failed chapters are remembered as pendingChapter but never as
                // loadedChapter.
                pendingChapter = failedChapter
                var lockInfo: LockedChapterInfo? = null
                // These codes carry a chapter that is shown locked instead of an error
                when (content.code) {
                    5002 -> {
                        val price = content.price
                        mCurrentChapter = failedChapter
                        this.chapterId = failedChapter.id
                        val item = ChapterItem(
                            cid = failedChapter.id,
                            bookId = failedChapter.title,
                            content = if (failedChapter.content.isBlank()) content.message else failedChapter.content,
                            showLoading = failedChapter.prevChapter == null,
                            autoBuy = false,
                            payType = bookPayType,
                            interactDialogEnable = true
                        )
                        if (price != null) {
                            lockInfo = LockedChapterInfo(
                                failedChapter.id,
                                price.price,
                                price.originPrice,
                                price.balance,
                                price.bonus,
                                price.discount,
                                price.discountPrice,
                                content.coupon?.count ?: 0,
                                content.coupon?.amount ?: 0,
                                false
                            )
                        }
                        chapterItemSubject.onNext(
                            ChapterEvent(
                                chapterId = failedChapter.id,
                                action = position,
                                source = 0,
                                forProgressChange = true,
                                config = item,
                                activeLine = lockInfo
                            )
                        )
                        uiStateSubject.onNext(ResourceState.Success)
                    }

                    // Only this code turns auto-subscribe off before the locked page is shown.
                    // Like 9008, it marks the price panel with true, where 5002 passes false.
                    9006 -> {
                        updateAutoSubscribe(false)
                        val lockedChapter = content.chapter
                        val price = content.price
                        mCurrentChapter = lockedChapter
                        this.chapterId = lockedChapter.id
                        pendingChapter = lockedChapter
                        val item = ChapterItem(
                            cid = lockedChapter.id,
                            bookId = lockedChapter.title,
                            content = lockedChapter.content,
                            showLoading = lockedChapter.prevChapter == null,
                            autoBuy = false,
                            payType = bookPayType,
                            interactDialogEnable = true
                        )
                        if (price != null) {
                            lockInfo = LockedChapterInfo(
                                lockedChapter.id,
                                price.price,
                                price.originPrice,
                                price.balance,
                                price.bonus,
                                price.discount,
                                price.discountPrice,
                                content.coupon?.count ?: 0,
                                content.coupon?.amount ?: 0,
                                true
                            )
                        }
                        chapterItemSubject.onNext(
                            ChapterEvent(
                                chapterId = lockedChapter.id,
                                action = position,
                                source = 0,
                                forProgressChange = true,
                                config = item,
                                activeLine = lockInfo
                            )
                        )
                        uiStateSubject.onNext(ResourceState.Success)
                    }

                    9008 -> {
                        val price = content.price
                        mCurrentChapter = failedChapter
                        this.chapterId = failedChapter.id
                        val item = ChapterItem(
                            cid = failedChapter.id,
                            bookId = failedChapter.title,
                            content = failedChapter.content,
                            showLoading = failedChapter.prevChapter == null,
                            autoBuy = false,
                            payType = bookPayType,
                            interactDialogEnable = true
                        )
                        if (price != null) {
                            lockInfo = LockedChapterInfo(
                                failedChapter.id,
                                price.price,
                                price.originPrice,
                                price.balance,
                                price.bonus,
                                price.discount,
                                price.discountPrice,
                                content.coupon?.count ?: 0,
                                content.coupon?.amount ?: 0,
                                true
                            )
                        }
                        chapterItemSubject.onNext(
                            ChapterEvent(
                                chapterId = failedChapter.id,
                                action = position,
                                source = 0,
                                forProgressChange = true,
                                config = item,
                                activeLine = lockInfo
                            )
                        )
                        uiStateSubject.onNext(ResourceState.Success)
                    }

                    else -> uiStateSubject.onNext(ResourceState.Error(content.code, content.message))
                }
            }
        }

    fun requestShieldList(): yc.s_2<Boolean> =
        io.reactivex.internal.operators.single.f_2<List<Int>> { userRepository.getShieldChapterIds(bookId) }
            .t(id.a_2.c)
            .g { list ->
                if (list != null) {
                    // Shielded ids are only ever added here and in observeShieldList, so a chapter
                    // stays blanked for the life of this view model.
                    shieldedChapterIds.addAll(list)
                }
            }
            .m { true }
            .q(true)

    /**
     * Guests (store status 0 or less) have no subscriptions, so this resolves to true at once and
     * the zip in prepare() still completes.
     */
    fun requestSubscribeIds(): yc.s_2<Boolean> {
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return yc.s_2.l(true)
        }
        return bookRepository.getSubscribedChapterIds(bookId)
            .g { subscribed ->
                subscribeIds.addAll(subscribed.chapterIds.toList())
                subscribeUpdateSubject.onNext(Unit)
                subscribeExpireTime = subscribed.expireTime
                isSubscribedAll = subscribed.wholeSubscribed
            }
            .m { true }
            .q(true)
    }

    /**
     * Takes effect only through autoSubscribeAction, which stores the flag and writes it to the
     * repository.
     */
    fun updateAutoSubscribe(enabled: Boolean) {
        sessionFlagSubject.onNext(enabled)
    }

    fun requestBookDetail() {
        compositeDisposable.b(
            bookRepository.refreshBookDetail(bookId)
                .f { refreshChapter() }
                .j()
        )
    }

    fun countParagraphRead(chapterId: Int, paragraphId: Int) {
        // When counts for the chapter are held in memory, the paragraph's count is raised in
        // place, so {"3": 2} becomes {"3": 3}. Otherwise a new map holding only this paragraph at
        // 1 is saved. The stored counts are then read back.
        val counts = paragraphCommentCache.get(chapterId)?.apply {
            val key = paragraphId.toString()
            put(key, (get(key) ?: 0) + 1)
        } ?: mutableMapOf(paragraphId.toString() to 1)
        compositeDisposable.b(
            bookRepository.saveParagraphCommentCounts(bookId, chapterId, counts)
                .f { loadParagraphComments(chapterId) }
                .j()
        )
    }

    fun addToBookshelf() {
        compositeDisposable.b(
            bookShelfRepository.addToShelf(bookId)
                .l(id.a_2.c)
                .g { error ->
                    if (com.facebook.internal.f_2.x(error).code == -3) {
                        addShelfResultSubject.onNext(false)
                    }
                }
                .f { addShelfResultSubject.onNext(true) }
                .j()
        )
    }

    fun autoSubscribeAction() {
        compositeDisposable.b(
            io.reactivex.internal.operators.observable.e_2(
                sessionFlagSubject.g(id.a_2.c),
                { enabled ->
                    autoSubscribe = enabled
                    bookRepository.setAutoSubscribe(bookId, enabled)
                },
                Functions.d,
                Functions.c
            ).h()
        )
    }

    fun catalogAction() {
        // Each value on loadingSubject starts one catalog fetch. Failures become an error Resource
        // inside the inner Single, so one failed fetch does not end the outer stream.
        val catalog = ObservableFlatMapSingle(loadingSubject) { loading ->
            bookRepository.getCatalog(bookId, loading)
                .g { list -> lockedChapterCount = list.count { it.vip == 1 } }
                .m { Resource<List<CatalogChapter>>(it) }
                .p { error ->
                    val resolved = com.facebook.internal.f_2.x(error)
                    Resource<List<CatalogChapter>>(ResourceState.Error(resolved.code, resolved.desc))
                }
        }
        compositeDisposable.b(
            io.reactivex.internal.operators.observable.e_2(
                catalog,
                { chapterListSubject.onNext(it) },
                Functions.d,
                Functions.c
            ).h()
        )
    }

    /**
     * Null until getBook() has emitted a detail.
     */
    fun getBookInfo(): Book? = bookSubject.o()?.book

    fun getBook(): yc.s_2<BookDetail> = bookRepository.getBookDetail(bookId)
        .g {
            autoSubscribe = it.userInfo.autoSubscribe
            // A book is paid when any chapter is not free, for example 120 chapters with 20 free
            // gives true. publishLoading passes this as the loading flag.
            isPaidBook = it.book.chapterCount != it.book.freeChapterCount
            noDescription = it.userInfo.description.isEmpty()
            bookSubject.onNext(it)
        }

    fun getChapter(
        chapterId: Int,
        useSubscribe: Boolean,
    ): yc.s_2<ChapterContent> {
        // Only successful loads are cached, so a locked or failed chapter is requested again on
        // every call.
        val cached = chapterCache.get(chapterId.toString())
        if (cached != null) {
            return yc.s_2.l<ChapterContent>(cached)
        }
        shieldedChapterIds.contains(chapterId)
        // The third flag is true when the caller asks for subscription or auto-subscribe is on.
        // The fourth is false once the whole book is subscribed or this chapter id is known as
        // subscribed.
        val source = bookRepository.getChapterContent(
            bookId,
            chapterId,
            useSubscribe || autoSubscribe,
            !isSubscribedAll && chapterId !in subscribeIds,
            false,
            false
        )
        return io.reactivex.internal.operators.single.i_2<ChapterResponse, ChapterContent>(source) { chapter ->
            if (chapter.success) {
                val chapterForCache = ChapterLoaded(
                    bookId.toString(),
                    chapterId.toString(),
                    chapter.cacheKey,
                    chapter.fromNetwork,
                    chapter.chapter
                )
                chapterCache.put(chapterId.toString(), chapterForCache)
                // Only a network load marks the chapter downloaded and notifies
                // chapterCachedSubject. A load served from local storage does neither.
                if (chapter.fromNetwork) {
                    chapterCachedSubject.onNext(chapterForCache)
                    bookRepository.markChapterDownloaded(bookId, chapterId)
                }
                chapterForCache
            } else {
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
     * The Long position is truncated to Int.
     */
    fun getCurrentChapter(chapterId: Int, loadPosition: Long, useSubscribe: Boolean) {
        compositeDisposable.b(
            io.reactivex.internal.operators.single.c_2(
                requestChapter(chapterId, useSubscribe, loadPosition.toInt(), 0)
            ) {
                uiStateSubject.onNext(
                    ResourceState.Error(
                        com.facebook.internal.f_2.x(it).code,
                        com.facebook.internal.f_2.x(it).desc
                    )
                )
            }.r()
        )
    }

    fun getFontType(): TextFontType {
        // Unknown font values fall back to the system font.
        return when (readerConfig.fontType()) {
            1 -> TextFontType.LATO
            2 -> TextFontType.LIBRE
            else -> TextFontType.SYSTEM
        }
    }

    /**
     * Reads mCurrentChapter, which throws until the first chapter or locked chapter has been set.
     * True for a VIP chapter whose previous chapter is missing or free.
     */
    fun isFirstLocked(): Boolean =
        mCurrentChapter.vip == 1 &&
            (mCurrentChapter.prevChapter == null || mCurrentChapter.prevChapter?.vip == 0)

    /**
     * True for a free chapter directly followed by a VIP chapter.
     */
    fun isLastLocked(): Boolean = mCurrentChapter.vip == 0 && mCurrentChapter.nextChapter?.vip == 1

    fun loadParagraphComments(chapterId: Int) {
        compositeDisposable.b(
            bookRepository.getParagraphCommentCounts(bookId, chapterId)
                .g {
                    paragraphCommentCache.put(chapterId, it.toMutableMap())
                    paragraphCommentSubject.onNext(chapterId to it)
                }
                .r()
        )
    }

    fun observeShieldList() {
        compositeDisposable.d(
            io.reactivex.internal.operators.flowable.e_2(
                userRepository.observeShieldChapterIds(bookId),
                { chapterIds ->
                    chapterIds?.filterNot { it in shieldedChapterIds }?.let { ids ->
                        if (ids.isNotEmpty()) {
                            shieldedChapterIds.addAll(ids)
                            shieldIdsSubject.onNext(ids)
                        }
                    }
                },
                Functions.d,
                Functions.c
            ).g()
        )
    }

    fun observeSubscribeIds() {
        subscribeIdsDisposable?.dispose()
        // Kept outside compositeDisposable and disposed on its own, in b() and reload().
        subscribeIdsDisposable = io.reactivex.internal.operators.flowable.e_2(
            bookRepository.observeSubscribedChapterIds(bookId),
            { subscribed ->
                subscribeIds.addAll(subscribed.chapterIds.toList())
                // The whole-book flag is only ever set to true here, never cleared.
                if (subscribed.wholeSubscribed) {
                    isSubscribedAll = true
                }
                subscribeUpdateSubject.onNext(Unit)
            },
            Functions.d,
            Functions.c
        ).g()
    }

    fun observerBookExtension() {
        compositeDisposable.b(
            io.reactivex.internal.operators.flowable.e_2(
                bookShelfRepository.observeBookExtensions(bookId),
                {
                    hasStatusSubject.onNext(it.isNotEmpty())
                    hasExtension = it.isNotEmpty()
                },
                Functions.d,
                Functions.c
            ).g()
        )
    }

    /**
     * A preload never changes the current chapter, chapterId or the UI state. It is sent with
     * action -1 and without progress change.
     */
    fun preloadChapter(chapterId: Int, direction: Int) {
        compositeDisposable.b(
            io.reactivex.internal.operators.single.d_2(
                getChapter(chapterId, autoSubscribe).n(id.a_2.c)
            ) {
                when (it) {
                    is ChapterLoaded -> {
                        val noteIdList = bookmarkRepository.getChapterBookmarks(
                            chapterId,
                            bookId,
                            RepositoryProvider.getStoreStatus()
                        ).map { bookmark -> bookmark.paragraphIndex }.distinct()
                        val shielded = shieldedChapterIds.contains(chapterId)
                        val chapter = it.chapter
                        chapterItemSubject.onNext(
                            ChapterEvent(
                                chapterId = chapter.id,
                                action = -1,
                                source = direction,
                                forProgressChange = false,
                                config = ChapterItem(
                                    cid = chapter.id,
                                    bookId = chapter.title,
                                    content = if (shielded) "" else chapter.content,
                                    showLoading = false,
                                    autoBuy = readerConfig.autoBuy(),
                                    noteIdList = noteIdList,
                                    shielded = shielded,
                                    payType = bookPayType,
                                    interactDialogEnable = false
                                ),
                                activeLine = null
                            )
                        )
                        loadParagraphComments(chapter.id)
                    }

                    is ChapterFailed -> {

                    }

                    else -> {}
                }
            }.r()
        )
    }

    fun prepare() {
        val requestBook = getBook()
        val requestSubscribedChapterId = requestSubscribeIds()
        val requestShieldList = requestShieldList()

        val prepared = yc.s_2.v(
            requestBook,
            requestSubscribedChapterId,
            requestShieldList
        ) { book, _, _ ->
            val needsPurchase = !(book.book.isFree || subscribeExpireTime > System.currentTimeMillis() / 1000L)
            bookPayType = book.book.payType
            lockStateSubject.onNext(needsPurchase)
            book.userInfo
        }.e(20L, TimeUnit.MILLISECONDS)

        val chapterSingle = SingleFlatMap<BookUserInfo, ChapterContent>(prepared) { autoBuy ->
            val currentChapterId = chapterId
            // A chapter id of 0 or less means resume: use the user's last chapter if it is
            // positive, else the book's first chapter. The saved position is restored only when
            // resuming; an explicit chapter opens at 0.
            val chapterIdToUse = if (currentChapterId <= 0) {
                if (autoBuy.lastChapterId > 0) autoBuy.lastChapterId else autoBuy.firstChapterId
            } else {
                currentChapterId
            }
            val loadPosition = if (currentChapterId <= 0) autoBuy.lastPosition else 0
            requestChapter(chapterIdToUse, autoBuy.autoSubscribe, loadPosition, 0)
        }

        val withError = io.reactivex.internal.operators.single.c_2(chapterSingle) {
            uiStateSubject.onNext(
                ResourceState.Error(
                    com.facebook.internal.f_2.x(it).code,
                    com.facebook.internal.f_2.x(it).desc
                )
            )
        }

        // publishLoading(false) runs on every result that reaches here, loaded or locked, which
        // starts the catalog fetch.
        val withSuccess = io.reactivex.internal.operators.single.d_2(withError) {
            publishLoading(false)
            if (it is ChapterLoaded) {
                requestReadLogFromCloud(it.chapter.id)
            } else if (it is ChapterFailed) {
                requestReadLogFromCloud(it.chapter.id)
            }
        }

        // Book history is saved only after the chapter request has succeeded.
        compositeDisposable.b(
            SingleFlatMapCompletable(withSuccess) {
                bookRepository.saveBookHistory(bookId)
            }.j()
        )
    }

    /**
     * Rebuilds the same subscriptions as init after clearing them all. The cached-chapter-id
     * stream and the one-minute timer from init are not restarted here, so after a reload those
     * two stay stopped.
     */
    fun reload() {
        subscribeIdsDisposable?.dispose()
        compositeDisposable.e()
        chapterCache.evictAll()
        paragraphCommentCache.evictAll()
        uiStateSubject.onNext(ResourceState.Loading)
        prepare()
        observeSubscribeIds()
        autoSubscribeAction()
        catalogAction()
        requestBookFreeInfo()
        observerBookExtension()
        requestBookmark()
        observeShieldList()
    }

    fun refreshChapter() {
        val bookSingle = getBook()
        val autoSubscribeSingle = requestSubscribeIds()
        val shieldSingle = requestShieldList()
        val needPurchaseSingle = yc.s_2.v(
            bookSingle,
            autoSubscribeSingle,
            shieldSingle
        ) { book, _, _ ->
            val needsPurchase = !(book.book.isFree || subscribeExpireTime > System.currentTimeMillis() / 1000L)
            lockStateSubject.onNext(needsPurchase)
            book.userInfo
        }.e(20L, TimeUnit.MILLISECONDS)

        val chapterSingle = SingleFlatMap<BookUserInfo, ChapterContent>(needPurchaseSingle) { autoBuy ->
            var chapterIdToUse = chapterId
            if (chapterIdToUse <= 0) {
                chapterIdToUse = autoBuy.lastChapterId
                if (chapterIdToUse <= 0) {
                    chapterIdToUse = autoBuy.firstChapterId
                }
            }
            // Unlike prepare(), this always passes the saved lastPosition, even when a chapter id
            // was given.
            requestChapter(chapterIdToUse, autoBuy.autoSubscribe, autoBuy.lastPosition, 0)
        }

        compositeDisposable.b(
            io.reactivex.internal.operators.single.c_2(chapterSingle) {
                uiStateSubject.onNext(
                    ResourceState.Error(
                        com.facebook.internal.f_2.x(it).code,
                        com.facebook.internal.f_2.x(it).desc
                    )
                )
            }.r()
        )
    }

    fun requestBookFreeInfo() {
        compositeDisposable.b(
            bookRepository.getBookFreeInfo(bookId)
                .g {
                    freeInfoSubject.onNext(it)
                }
                .r()
        )
    }

    fun requestBookmark() {
        val bookmarks = io.reactivex.internal.operators.flowable.e_2(
            bookmarkRepository.observeBookmarks(bookId, RepositoryProvider.getStoreStatus())
                .l(id.a_2.c),
            {
                // An empty bookmark list is reported as Empty rather than as an empty success.
                if (it.isEmpty()) {
                    bookmarkSubject.onNext(Resource<List<Bookmark>>(ResourceState.Empty))
                } else {
                    bookmarkSubject.onNext(Resource<List<Bookmark>>(it))
                }
            },
            Functions.d,
            Functions.c
        )
        compositeDisposable.b(
            io.reactivex.internal.operators.flowable.e_2(
                bookmarks,
                Functions.d,
                {
                    bookmarkSubject.onNext(
                        Resource<List<Bookmark>>(
                            ResourceState.Error(
                                com.facebook.internal.f_2.x(it).code,
                                com.facebook.internal.f_2.x(it).desc
                            )
                        )
                    )
                },
                Functions.c
            ).g()
        )
    }

    fun publishLoading(force: Boolean) {
        // The catalog list shows Loading before the fetch result replaces it.
        chapterListSubject.onNext(Resource<List<CatalogChapter>>(ResourceState.Loading))
        loadingSubject.onNext(force || isPaidBook)
    }

    /**
     * Builds the view model with the repositories from RepositoryProvider for the given book and
     * chapter.
     */
    class ViewModelFactory(
        val bookId: Int,
        val chapterId: Int,
    ) : androidx.lifecycle.p0_2.b_2 {
        override fun <T : androidx.lifecycle.n0_2> a(modelClass: Class<T>): T {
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
