/*
 * Loads a book's chapter ids, its chapter download list and the ids already downloaded, marks each
 * list item by whether all its chapters are downloaded, and publishes the results to the screen
 * through subjects. Construction runs prepare, which waits for all three loads. Only after that do
 * the user info request and the refresh, download-task and download-queue observers start, either
 * directly or through a refreshed getChapterIds. Repository streams write into chapterIds,
 * downloadedChapterIds, bookInfo and downloadBookList, which the getters and isChaptersDownloaded
 * read. Subscriptions are collected in disposables and disposed in onCleared.
 */
package app.framework.common.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.UserDataRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.collections.indexOfFirst
import kotlin.Pair
import app.model.Chapter
import app.model.ChapterDownloadList
import app.model.Download
import app.model.User
import app.model.Book
import java.util.concurrent.TimeUnit

/**
 * downloadType is only forwarded to the download list request, while bookId keys the book's own
 * repository calls and the queue filter.
 */
class DownloadViewModel(
    @JvmField val bookId: Int,
    private val downloadType: Int
) : ViewModel() {

    /**
     * Subscriptions started in this class are added here, so onCleared can dispose them together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    private val userRepository: UserDataRepository = RepositoryProvider.createUserRepository() as UserDataRepository
    @JvmField val bookRepository: BookDataRepository = RepositoryProvider.createBookRepository() as BookDataRepository
    /**
     * Fed only by subscribeChapters when the unlock fails, as the resolved error code and message.
     */
    val chapterErrorSubject: PublishSubject<Pair<Int, String>> = PublishSubject.create()
    /**
     * Emits true after a successful unlock, and nothing here emits false.
     */
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Each requestRefresh pushes the book id, and observeRefreshAction consumes it.
     */
    val refreshSubject: PublishSubject<Int> = PublishSubject.create()

    // VIEW MODEL OUTPUT TO UI SIDE
    val userInfoSubject: BehaviorSubject<User> = BehaviorSubject.create()
    // Loaded as the view model is built, which may be before the screen subscribes: the latest list is kept for it.
    val downloadListSubject: BehaviorSubject<ChapterDownloadList> = BehaviorSubject.create()
    /**
     * Failures of getDownloadList, as the resolved error code and description.
     */
    val errorSubject: PublishSubject<Pair<Int, String>> = PublishSubject.create()
    /**
     * Receives the full id list on every successful getChapterIds.
     */
    var chapterIdsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()
    val bookInfoSubject: PublishSubject<Download> = PublishSubject.create()
    val bookListSubject: PublishSubject<List<Download>> = PublishSubject.create()

    // all chapter ids of the book
    private val chapterIds: MutableList<Int> = mutableListOf()
    /**
     * Ids already downloaded, replaced from the repository each time prepare's zip combines its
     * results.
     */
    private val downloadedChapterIds: MutableList<Int> = mutableListOf()

    /**
     * Holds only entries whose downloadState is not 0, while bookListSubject receives the
     * unfiltered list.
     */
    val downloadBookList: MutableList<Download> = mutableListOf()
    /**
     * Latest value from rxDownloadBookInfo; it stays null until that stream first emits.
     */
    var bookInfo: Download? = null

    /**
     * Set once getBookList succeeds in prepare.
     */
    var book: Book? = null

    private fun observeDownloadBookInfo() {
        val disposable = bookRepository.rxDownloadBookInfo(bookId)
            .doOnNext {
                bookInfo = it
                bookInfoSubject.onNext(it)
            }
            .subscribe()

        disposables.add(disposable)
    }

    private fun observeDownloadBookList() {
        val disposable = bookRepository.rxDownloadList()
            .doOnNext { list: List<Download> ->
                downloadBookList.clear()
                downloadBookList.addAll(list.filter {
                    it.downloadState != 0
                })
                bookListSubject.onNext(list)
            }
            .subscribe()

        disposables.add(disposable)
    }

    /**
     * Refresh requests that arrive within 300 ms collapse into the last one. A failed list load
     * becomes an empty result, so the stream keeps running. Each successful load then reads the
     * library summary and discards its value.
     */
    private fun observeRefreshAction() {
        val disposable = refreshSubject
            .throttleLast(300L, TimeUnit.MILLISECONDS)
            .flatMapMaybe { _ -> getDownloadList().toMaybe().onErrorComplete() }
            .flatMapCompletable {
                // The balance is read again from the server; a failed read keeps the stored one.
                userRepository.getLibrarySummary().ignoreElement().onErrorComplete()
            }
            .subscribe()

        disposables.add(disposable)
    }

    private fun requestUserInfo() {
        val disposable = userRepository.requestUserInfo()
            .doOnNext {
                userInfoSubject.onNext(it)
            }
            .subscribe()

        disposables.add(disposable)
    }

    /**
     * Returns a Single whose success replaces chapterIds and emits them. With refresh true it also
     * marks each item of downloadList with isChaptersDownloaded, publishes the list, and starts
     * the user info request and the three observers, the same steps as prepare's matching branch.
     */
    fun getChapterIds(refresh: Boolean, downloadList: ChapterDownloadList?): Single<List<Int>> {
        val source: Single<List<Chapter>> = bookRepository.getBookChanges(bookId, refresh)

        return source
            .map { chapters -> chapters.map { it.id } }
            .doOnSuccess {
                // update chapter ids
                if (chapterIds.isNotEmpty()) {
                    chapterIds.clear()
                }
                chapterIds.addAll(it)
                chapterIdsSubject.onNext(it)

                if (refresh) {

                    downloadList?.data?.forEach { item ->
                        item.selected = isChaptersDownloaded(item.chapterNum, item.chapterId)
                    }
                    // The list is published only when one was passed, but the observers below
                    // start either way.
                    downloadList?.let { downloadListSubject.onNext(it) }

                    requestUserInfo()
                    observeRefreshAction()
                    observeDownloadBookInfo()
                    observeDownloadBookList()
                }
            }
    }

    /**
     * Success publishes the list to downloadListSubject. A failure is both published to
     * errorSubject and passed on to the subscriber, so prepare's zip fails with it.
     */
    fun getDownloadList(): Single<ChapterDownloadList> {
        return bookRepository.getListChapterDownload(bookId, downloadType)
            .doOnSuccess {
                downloadListSubject.onNext(it)
            }
            .doOnError {
                errorSubject.onNext(Pair(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
            }
    }

    /**
     * startChapterId is used as a count of chapters ending at endChapterId; a negative count means
     * the whole book. For example, with chapterIds [10,11,12,13] a call (2, 12) gives start 2 and
     * end 3, and checks subList(1,3) = [11,12]. If endChapterId is unknown, end equals start and
     * the first start chapters are checked. subList needs 0 <= end-start <= end <= size, and a
     * count of 0 returns true.
     */
    fun isChaptersDownloaded(startChapterId: Int, endChapterId: Int): Boolean {
        var start = startChapterId
        if (startChapterId < 0) {
            start = chapterIds.size
        }
        var end = start
        if (chapterIds.contains(endChapterId)) {
            end = chapterIds.indexOfFirst { item ->
                item == endChapterId
            } + 1
        }

        for (i in chapterIds.subList(end - start, end)) {
            if (!downloadedChapterIds.contains(i)) {
                return false
            }
        }
        return true
    }

    init {
        prepare()
    }

    private fun prepare() {
        // Loads the book, its chapter ids and the download list together.
        // If the first entry of the download list is not the last known chapter,
        // the chapter ids are requested again with refresh.
        val bookInfoSource = bookRepository.getBookList(bookId, false).doOnSuccess {
            book = it
        }
        val chapterIdsSource = getChapterIds(false, null)
        val downloadListSource = getDownloadList()

        // zip waits for all three loads and fails if any of them fails. The downloaded ids are
        // re-read inside it, so the marking below uses current data.
        val disposable = Single.zip(bookInfoSource, chapterIdsSource, downloadListSource,
            { _: Book, chapterIds: List<Int>, downloadList: ChapterDownloadList ->
                if (downloadedChapterIds.isNotEmpty()) {
                    downloadedChapterIds.clear()
                }
                downloadedChapterIds.addAll(bookRepository.getDownloadChapters(bookId))
                // Expects both lists to be non-empty, because data[0] and last() throw otherwise
                // and fail the zip.
                return@zip Pair(downloadList, downloadList.data[0].chapterId == chapterIds.last())
            }
        ).doOnSuccess { pair ->
            if (!pair.second) {
                disposables.add(
                    getChapterIds(true, pair.first).subscribe()
                )
            } else {
                pair.first.data.forEach {
                    it.selected = isChaptersDownloaded(it.chapterNum, it.chapterId)
                }
                downloadListSubject.onNext(pair.first)
                requestUserInfo()
                observeRefreshAction()
                observeDownloadBookInfo()
                observeDownloadBookList()
            }
        }.subscribe()

        disposables.add(disposable)
    }

    /** The chapter list asked again, as the error state's retry and after a payment. */
    fun requestRefresh() = refreshSubject.onNext(bookId)

    /** Every chapter id of the book, in reading order. */
    val chapterList: List<Int> get() = chapterIds

    /** This book's download, while one is recorded. */
    val downloadTask: Download? get() = bookInfo

    /** The downloads of other books still running or waiting. */
    val downloadQueue: List<Download> get() = downloadBookList.filter { it.bookId != bookId }

    /**
     * Unlocks count chapters from beginChapterId (chapter.batch3): success goes to loadingSubject,
     * a failure with its code and message to chapterErrorSubject.
     */
    fun subscribeChapters(count: Int, beginChapterId: Int) {
        disposables.add(
            bookRepository.providers.remoteProvider.api.batchSubscribeChapters(bookId, count, null, beginChapterId)
                .subscribe({ loadingSubject.onNext(true) }, {
                    val error = ExceptionTransform.resolve(it)
                    chapterErrorSubject.onNext(Pair(error.code, error.desc))
                })
        )
    }

    /** Records this book's download, count chapters up to chapterId, for the download lists. */
    fun startDownload(book: Book, chapterId: Int, count: Int) =
        DownloadTaskRunnable(this, book, chapterId, count, 0).run()

    /** A recorded download of this book takes count chapters more. */
    fun appendDownload(count: Int) = DownloadQueueRunnable(this, count).run()

    /**
     * Disposing stops the repository observers, the refresh stream and any pending unlock request
     * added to disposables.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    class DownloadViewModelFactory(private val bookId: Int, private val downloadType: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts DownloadViewModel or any of its supertypes, and any other
            // requested class throws.
            if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DownloadViewModel(bookId, downloadType) as T
            }

            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
