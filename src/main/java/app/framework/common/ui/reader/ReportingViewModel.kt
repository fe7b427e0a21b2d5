/*
 * Turns page numbers pushed into pageSubject into report requests and republishes each result on
 * resultSubject. The pipeline is built once in init and disposed in onCleared.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.FinishNotice
import resource.Resource

class ReportingViewModel : ViewModel() {
    val repository: BookDataRepository
    /**
     * BehaviorSubject keeps the latest result and replays it to each new subscriber.
     */
    val resultSubject = BehaviorSubject.create<Resource<FinishNotice>>()
    private val disposables = CompositeDisposable()
    val pageSubject = PublishSubject.create<Int>()

    init {
        repository = RepositoryProvider.createBookRepository() as BookDataRepository
        // Zero and negative pages are dropped. flatMapSingle runs the remaining requests
        // concurrently, so results can arrive in a different order from the pages.
        disposables.add(pageSubject
                .filter { it > 0 }
                .flatMapSingle(ReportingViewModelActionReportDisposable2(this))
                .doOnNext {
                    resultSubject.onNext(it)
                }
                .subscribe()
        )
    }

    override fun onCleared() {
        // Disposes the pipeline so that no request result is delivered after the ViewModel is
        // cleared.
        disposables.clear()
    }
}
