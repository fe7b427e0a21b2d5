package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import app.model.Message
import repository.BookInfoRepository
import resource.Resource

class RewardsViewModel(private val repository: BookInfoRepository) : ViewModel() {
    /**
     * Builds the ViewModel with the benefits repository, because the constructor needs an
     * argument.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RewardsViewModel(RepositoryProvider.createBenefitsRepository()) as T
        }
    }

    private val disposables = io.reactivex.disposables.a_2()
    val indexSubject = PublishSubject.create<IntArray>()
    val actionSubject = PublishSubject.create<Resource<Message>>()

    init {
        // Every emitted IntArray triggers receiveRewards, with no filter. flatMapSingle lets
        // claims overlap, so results can arrive out of order. Each result goes to actionSubject.
        disposables.b(indexSubject
                .flatMapSingle {
                    repository.receiveRewards(it)
                }
                .doOnNext {
                    actionSubject.onNext(it)
                }
                .subscribe())
    }

    override fun onCleared() {
        disposables.e()
    }
}
