/*
 * Sends string actions through a PublishSubject into a pipeline that maps each one to a Single via
 * ActivityCenterViewModelAddActionDisposable1 and passes each result to
 * ActivityCenterViewModelAddActionDisposable2. The subscription lives in a CompositeDisposable
 * until the ViewModel is cleared. state is a BehaviorSubject of Resource<ActAllList>, so new
 * observers get its latest value.
 */
package app.framework.common.ui.activitycenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.ActAllList
import repository.BookInfoRepository
import resource.Resource

class ActivityCenterViewModel(
    internal val repository: BookInfoRepository
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val actions = PublishSubject.create<String>()
    val state = io.reactivex.subjects.BehaviorSubject.create<Resource<ActAllList>>()

    init {
        // This subscription must exist before the initial addAction(""), because a PublishSubject
        // drops items sent while nothing is subscribed.
        disposables.add(
            actions.flatMapSingle { ActivityCenterViewModelAddActionDisposable1(this)(it) }
                .doOnNext {
                    ActivityCenterViewModelAddActionDisposable2(this)(it)
                }
                .subscribe()
        )

        // init state
        addAction("")
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun addAction(next: String) {
        actions.onNext(next)
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an ActivityCenterViewModel whatever modelClass is requested, cast to T.
            return ActivityCenterViewModel(
                RepositoryProvider.createBenefitsRepository()
            ) as T
        }
    }
}
