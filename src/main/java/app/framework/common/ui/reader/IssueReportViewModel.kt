package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.IssueReportDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Sends a reader's report of a problem in a chapter ([IssueReportAction]). Each report that the
 * server takes is published on [stateSubject] as (issue type, paragraph index).
 */
class IssueReportViewModel(val repository: IssueReportDataRepository) : ViewModel() {
    val disposables = CompositeDisposable()

    val stateSubject = PublishSubject.create<Pair<Int, Int>>()

    override fun onCleared() {
        disposables.dispose()
    }

    class IssueReportViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            IssueReportViewModel(IssueReportDataRepository(RepositoryProvider.store)) as T
    }
}
