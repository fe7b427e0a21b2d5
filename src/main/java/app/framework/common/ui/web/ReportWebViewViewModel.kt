/*
 * Sends a web-page error report, made of content plus an optional description and file, through
 * IssueReportDataRepository. It publishes the outcome to reportResultSubject, which keeps the
 * latest result for late subscribers. Failures are turned into a Resource by
 * ResultMapper.ERROR_RESULT_C instead of an error signal, so the subject only ever receives
 * onNext. Pending reports are dropped when the view model is cleared.
 */
package app.framework.common.ui.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.ResultMapper
import app.framework.common.injection.RepositoryProvider

import com.elritix.data.IssueReportDataRepository

import io.reactivex.disposables.CompositeDisposable

import resource.Resource

import app.model.Message

import java.io.File

class ReportWebViewViewModel: ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * The repository is built directly on RepositoryProvider.store rather than injected.
     */
    val repository: IssueReportDataRepository = IssueReportDataRepository(
        RepositoryProvider.store
    )
    val reportResultSubject: io.reactivex.subjects.BehaviorSubject<Resource<Message>> = io.reactivex.subjects.BehaviorSubject.create()


    override fun onCleared() {
        disposables.clear()
    }
    @Suppress("UNCHECKED_CAST")
    fun reportChapterIssues(content: String, desc: String?, file: File?){
        disposables.add(repository.reportWebError(content, desc, file)
            .map { Resource(it) }
            .onErrorReturn(ResultMapper.ERROR_RESULT_C as io.reactivex.functions.Function<Throwable, Resource<Message>>)
            .doOnSuccess { reportResultSubject.onNext(it) }
            .subscribe())
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportWebViewViewModel() as T
        }
    }
}
