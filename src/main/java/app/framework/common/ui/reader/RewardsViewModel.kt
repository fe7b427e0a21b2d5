/*
 * Turns each IntArray pushed into indexSubject into a request built by
 * RewardsViewModelAddActionDisposable1 and forwards every result to actionSubject. The nested
 * factory supplies the benefits repository, so instances come from ViewModelProvider with that
 * factory.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import app.model.Message
import com.elritix.data.BenefitsDataRepository
import io.reactivex.disposables.CompositeDisposable
import resource.Resource

class RewardsViewModel(internal val repository: BenefitsDataRepository) : ViewModel() {
    /**
     * modelClass is ignored and a RewardsViewModel is always returned, so asking for any other
     * class gets an object of the wrong type behind the unchecked cast.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RewardsViewModel(RepositoryProvider.createBenefitsRepository()) as T
        }
    }

    private val disposables = CompositeDisposable()
    val indexSubject = PublishSubject.create<IntArray>()
    /**
     * PublishSubject keeps nothing, so a result emitted while no one is subscribed is lost.
     */
    val actionSubject = PublishSubject.create<Resource<Message>>()

    init {
        disposables.add(indexSubject
                .flatMapSingle(RewardsViewModelAddActionDisposable1(this))
                .doOnNext {
                    actionSubject.onNext(it)
                }
                .subscribe())
    }

    override fun onCleared() {
        // Disposing the chain stops further results from reaching actionSubject.
        disposables.clear()
    }
}
