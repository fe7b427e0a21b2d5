package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.PublishSubject
import app.model.FinishNotice
import resource.Resource

class ReportingViewModel : ViewModel() {
    private val repository: BookDataRepository
    val resultSubject = io.reactivex.subjects.a_2<Resource<FinishNotice>>()
    private val disposables = io.reactivex.disposables.a_2()
    val pageSubject = PublishSubject.create<Int>()

    init {
        repository = RepositoryProvider.createBookRepository() as BookDataRepository
        // Only positive pages reach reportReading, and each result goes to resultSubject.
        // flatMapSingle does not wait for one report before starting the next, so results may
        // arrive out of order.
        disposables.b(pageSubject
                .filter { it > 0 }
                .flatMapSingle {
                    repository.reportReading(it)
                }
                .doOnNext {
                    resultSubject.onNext(it)
                }
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.e()
    }
}
