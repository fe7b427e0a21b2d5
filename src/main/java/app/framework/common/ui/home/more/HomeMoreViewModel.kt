/*
 * Loads one recommendation list by id and publishes each outcome to resultSubject. Loading starts
 * as soon as the view model is created and runs again on each requestMoreList call. Every outcome,
 * a success or a mapped error, is pushed as a Resource.
 */
package app.framework.common.ui.home.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.StoreRecommend
import repository.UserRepository
import resource.Resource

class HomeMoreViewModel(private val repository: UserRepository, private val id: String) :
    ViewModel() {

    val resultSubject = BehaviorSubject.create<Resource<StoreRecommend>>()
    private val disposables = CompositeDisposable()

    init {
        requestMoreList()
    }

    fun requestMoreList() {
        // onErrorReturn turns a failure into a Resource through IdentityMapper, so doOnSuccess
        // runs for errors too and the subscriber never receives an error.
        val disposable = repository.getUserProfile(id, null)
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess {
                resultSubject.onNext(it)
            }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any request still running; each requestMoreList call adds one more
        // disposable until this point.
        disposables.dispose()
    }

    class Factory(private val moreId: String) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HomeMoreViewModel::class.java)) {
                return HomeMoreViewModel(
                    RepositoryProvider.createRecommendRepository(),
                    moreId
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
