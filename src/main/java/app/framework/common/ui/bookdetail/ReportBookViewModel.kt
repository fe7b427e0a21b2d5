/*
 * The screen subscribes to the subjects, then calls reportBook, reportComment or
 * requestReportInfo. The first two go through the injected BookReportDataRepository, and
 * requestReportInfo goes through the book repository that RepositoryProvider creates, on the io
 * scheduler. Each value becomes an Idle Resource and each error an Error Resource, so the screen
 * gets an error value and the stream does not fail. A PublishSubject keeps no earlier value, so a
 * result sent before the screen subscribes is lost. Every request is held in disposables until
 * onCleared.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.ComplaintChapter
import app.model.Message
import app.model.TortBookInfo
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookReportDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

/**
 * Sends the book detail screen's reports: an infringement or content report on the book, and a
 * report on a comment. Each result, success or error, goes to its subject.
 */
class ReportBookViewModel(private val repository: BookReportDataRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Results of reportBook; reportResult below reads this same subject.
     */
    val reportChapterIssuesSubject: PublishSubject<Resource<Message>> = PublishSubject.create()
    val reportCommentSubject: PublishSubject<Resource<ComplaintChapter>> = PublishSubject.create()

    /** The book report results, read by the screen under this name. */
    val reportResult: PublishSubject<Resource<Message>> get() = reportChapterIssuesSubject
    /**
     * The same subject as reportCommentSubject, under the name the screen reads.
     */
    val reportCommentResult: PublishSubject<Resource<ComplaintChapter>> get() = reportCommentSubject

    fun reportBook(bookId: Int, reason: String) {
        disposables.add(
            repository.reportBook(bookId, reason)
                .map { Resource(ResourceState.Idle, it) }
                .onErrorReturn { errorOf(it) }
                .subscribe(ReportChapterIssuesHandler(this)::invoke)
        )
    }

    /** The book's infringement report options, which InfringementReportSubscriber shows. */
    val reportInfo: PublishSubject<Resource<List<TortBookInfo>>> = PublishSubject.create()

    fun requestReportInfo(bookId: Int) {
        disposables.add(
            RepositoryProvider.createBookRepository().getReportInfo(bookId)
                .subscribeOn(Schedulers.io())
                .map { Resource(ResourceState.Idle, it) }
                .onErrorReturn { errorOf(it) }
                .subscribe(reportInfo::onNext)
        )
    }

    fun reportComment(commentId: Int, issueType: Int) {
        disposables.add(
            repository.reportComment(commentId, issueType)
                .map { Resource(ResourceState.Idle, it) }
                .onErrorReturn { errorOf(it) }
                .subscribe(ReportCommentHandler(this)::invoke)
        )
    }

    /**
     * Builds an Error Resource from the resolved code and description. T is inferred from each
     * stream, so this one helper serves the Message, ComplaintChapter and List<TortBookInfo>
     * results.
     */
    private fun <T> errorOf(t: Throwable) =
        Resource<T>(ResourceState.Error(ExceptionTransform.resolve(t).code, ExceptionTransform.resolve(t).desc))

    /**
     * Disposing here drops any pending request, so no result reaches a subject after the screen is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other model class fails at once, which keeps the unchecked cast below from
            // handing back the wrong type.
            if (!modelClass.isAssignableFrom(ReportBookViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return ReportBookViewModel(RepositoryProvider.createBookReportRepository()) as T
        }
    }
}
