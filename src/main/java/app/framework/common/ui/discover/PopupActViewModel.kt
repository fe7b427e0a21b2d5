/*
 * Loads the pop-up acts for a position and publishes the ones that pass the time filter on
 * actSubject. The repository's list stream is split into single acts, filtered and pushed on by
 * three helper functions. Because actSubject is a BehaviorSubject, a late subscriber still gets
 * the latest act. All subscriptions collect in one CompositeDisposable that is cleared in
 * onCleared. Factory builds the view model with the act repository.
 */
package app.framework.common.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.SystemDataRepository
import app.model.PopupAct
import repository.CommentRepository

class PopupActViewModel(val repository: CommentRepository) : ViewModel() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    val systemDataRepository = RepositoryProvider.createSystemRepository() as SystemDataRepository

    val actSubject = io.reactivex.subjects.BehaviorSubject.create<PopupAct>()

    /**
     * Emits on actSubject each stored act of the given pop-up position that is running now and was
     * not shown in the last two hours.
     */
    fun addActsObserver(position: Int) {
        // Each call adds one more subscription, so calling it twice for a position emits the
        // matching acts twice.
        disposables.add(
            repository.getComments(position)
                .flatMapIterable { PopupActViewModelAddActsObserverDisposable1(it) }
                .filter { PopupActViewModelAddActsObserverDisposable2(it) }
                .subscribe { PopupActViewModelAddActsObserverDisposable3(this)(it) }
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PopupActViewModel(RepositoryProvider.createActRepository()) as T
        }
    }
}
