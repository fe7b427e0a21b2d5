/*
 * Loads purchase records page by page from the repository. It publishes Loading, then a data or
 * error Resource, on a single BehaviorSubject that the fragment observes.
 */
package app.framework.common.ui.subscribe.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import app.model.CostBook
import repository.ChapterRepository
import resource.Resource
import resource.ResourceState

class SubscribeRecordViewModel(private val repository: ChapterRepository) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<CostBook>>>()

    init {
        // Page 0 is requested as soon as the model is built, so the first observer already sees
        // Loading or a result.
        loadCostBook(0)
    }

    fun loadCostBook(page: Int) {
        stateSubject.onNext(Resource(ResourceState.Loading))
        val disposable = repository.getVolumes(page)
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.toErrorResource)
            .doOnSuccess { resource ->
                stateSubject.onNext(resource)
            }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear() disposes pending loads but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(SubscribeRecordViewModel::class.java) -> {
                    SubscribeRecordViewModel(RepositoryProvider.createAccountRepository()) as T
                }
                else -> {
                    // Any class other than SubscribeRecordViewModel is rejected.
                    throw IllegalArgumentException("No such ViewModel.")
                }
            }
        }
    }
}
