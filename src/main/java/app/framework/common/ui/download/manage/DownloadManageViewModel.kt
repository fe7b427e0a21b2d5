/*
 * Feeds the download manage screen. It reorders and filters the repository's download list,
 * publishes it on downloadListSubject and emits a one-time scroll target for the requested book.
 * It also loads a recommendation for the empty state. Deletions run on the io scheduler, and every
 * subscription goes into disposables, which onCleared clears.
 */
package app.framework.common.ui.download.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.ViewModelActionRunnable
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.PublishSubject
import app.model.Download
import app.model.Recommend

/**
 * A bookId of 0 means there is no book to scroll to.
 */
class DownloadManageViewModel(val bookId: Int) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField val bookRepository = RepositoryProvider.createBookRepository() as BookDataRepository
    val recommendRepository = RepositoryProvider.createRecommendRepository() as RecommendDataRepository

    val downloadListSubject = io.reactivex.subjects.BehaviorSubject.create<List<Download>>()
    val recommendSubject = io.reactivex.subjects.BehaviorSubject.create<Recommend>()
    val refreshSubject = PublishSubject.create<Boolean>()
    var firstLoad = true
    val scrollPositionSubject = PublishSubject.create<Int>()

    init {
        observerDownloadList()
        // Only results reach recommendSubject; the empty error handler drops failures, so the
        // subject then has no value.
        recommendRepository.getUserFollowers("download_chapter_list", null, null)
            .doOnNext { recommendSubject.onNext(it) }
            .subscribe({ }, { })
            .let { disposables.add(it) }
    }

    fun observerDownloadList() {
        bookRepository.rxDownloadList()
            .map {
                // For states [2,1,0,0,0] on items A to E, the first state-0 item is at index 2, so
                // the result is A, B, E, D, C.
                if (it.isEmpty()) return@map it
                // Everything from the first finished download on is shown in reverse order
                val index = it.toMutableList().indexOfFirst { book: Download ->
                    book.downloadState == 0
                }
                if (index >= 0) {
                    val list = arrayListOf<Download>()
                    list.addAll(it.subList(0, index))
                    list.addAll(it.subList(index, it.size).asReversed())
                    return@map list
                }
                return@map it
            }
            .doOnNext { list ->
                // Finished downloads without any chapter are removed instead of being shown
                val emptyBooks = list.filter {
                    (it.downloadState == 0 && it.downloadedChapterNum == 0)
                }
                // While such books exist, nothing is published, so downloadListSubject keeps its
                // previous list until a later emission.
                if (emptyBooks.isNotEmpty()) {
                    deleteChapters(emptyBooks.map { it.bookId }.toSet())
                    return@doOnNext
                }

                // The scroll target is sent only with the first published list. Position 0 is
                // skipped because the list already starts there, and a missing book (-1) is
                // ignored.
                if (firstLoad && bookId != 0) {
                    val pos = list.indexOfFirst { item: Download ->
                        item.bookId == bookId
                    }
                    if (pos > 0) {
                        scrollPositionSubject.onNext(pos)
                    }
                    firstLoad = false
                }
                downloadListSubject.onNext(list)
            }
            .subscribe()
            .let { disposables.add(it) }
    }

    fun deleteDownload(bookId: Int) {
        io.reactivex.Completable
            .fromAction(DownloadItemRunnable(this, bookId))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
            .let { disposables.add(it) }
    }

    /**
     * The removal runs on the io scheduler, and ViewModelActionRunnable with 1 runs after it
     * completes.
     */
    fun deleteChapters(bookIds: Set<Int>) {
        io.reactivex.Completable
            .fromAction(BookDownloadRemoveTask(bookIds, this))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnComplete(ViewModelActionRunnable(this, 1))
            .subscribe()
            .let { disposables.add(it) }
    }

    public override fun onCleared() {
        disposables.clear()
    }

    /**
     * Passes the book id into the view model. Requesting any other class throws
     * IllegalArgumentException.
     */
    class Factory(val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DownloadManageViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DownloadManageViewModel(bookId) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
