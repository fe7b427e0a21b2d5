/*
 * Loads one store tab's home data. This happens on creation and on each requestHomeData: the tab's
 * tag data is fetched, and each emission, or a failure, is wrapped in a Resource pushed to
 * homeDataSubject, which replays the latest to late subscribers. recommendSubject is fed through
 * RecommendResultHandler. Subscriptions go into disposables, which are cleared with the model.
 */
package app.framework.common.ui.home

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.ViewModelEventRunnable
import app.model.Book
import app.model.StoreRecommend
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject
import repository.TagRepository
import resource.Resource
import resource.ResourceState

class HomeViewModel(
    val repository: TagRepository,
    val tabId: Int
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val userData = RepositoryProvider.createUserRepository() as UserDataRepository

    val homeDataSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<StoreRecommend>>>()
    val recommendSubject = PublishSubject.create<Resource<List<Book>>>()

    init {
        requestHomeData(false)
    }

    fun requestHomeData(forceRefresh: Boolean) {
        // forceRefresh and tabId are passed straight to the repository.
        val disposable = repository.getTagHistory(null, forceRefresh, tabId)
            .map<Resource<List<StoreRecommend>>> {
                Resource(it)
            }
            .onErrorReturn {
                // A failure becomes an error Resource with the resolved code and description. The
                // stream then completes normally, so the subscribe call without an error handler
                // never sees it.
                Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
            }
            .doOnNext {
                homeDataSubject.onNext(it)
            }
            .doOnComplete(ViewModelEventRunnable(this, 1))
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Each tab's factory carries its own tabId into the model it builds.
     */
    class HomeViewModelFactory(val tabId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return HomeViewModel(
                    RepositoryProvider.createStoreRepository(),
                    tabId
                ) as T
            }
            // Only HomeViewModel or its supertypes can be built here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
