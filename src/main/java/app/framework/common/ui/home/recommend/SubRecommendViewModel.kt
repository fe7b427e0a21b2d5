/*
 * Loads tag info for one section through TagRepository as soon as the ViewModel is created. Each
 * outcome is published into resultSubject, a BehaviorSubject, so a subscriber that arrives late
 * still gets the latest result. Failures are turned into a Resource by onErrorReturn before
 * doOnSuccess, so errors are pushed to the subject as well. Subscriptions are kept in disposables,
 * which are cleared in onCleared.
 */
package app.framework.common.ui.home.recommend

import app.framework.common.ui.bookdetail.IdentityMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.model.SubRecommend
import repository.TagRepository
import resource.Resource

class SubRecommendViewModel(
    private val sectionId: Int,
    private val repository: TagRepository,
) : ViewModel() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<SubRecommend>>()

    /**
     * Builds the ViewModel with the given sectionId and a repository from RepositoryProvider. Any
     * other class it is asked for throws IllegalArgumentException.
     */
    class SubRecommendViewModelFactory(private val sectionId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(SubRecommendViewModel::class.java) -> SubRecommendViewModel(
                sectionId,
                RepositoryProvider.createStoreRepository()
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

    init {
        requestSubRecommend()
    }

    /**
     * Can be called again to reload. Each call adds one more subscription to disposables.
     */
    fun requestSubRecommend() {
        val subscribe = repository.getTagInfo(sectionId, null)
            .map { Resource(it) }
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess {
                resultSubject.onNext(it)
            }.subscribe()
        disposables.add(subscribe)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
