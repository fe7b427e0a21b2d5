/*
 * Loads pages of FeedPost from the repository and publishes each outcome as a resource on a
 * BehaviorSubject that the list fragment observes. The first page is requested on creation. Each
 * later request, keyed by the last post's id or by 0 for the first page, pushes one more resource.
 */
package app.framework.common.ui.feedback.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper as EmptyErrorHandler
import app.model.FeedPost
import repository.LibraryRepository
import resource.Resource as ComponentResource
import resource.ResourceState

class UserFeedBackViewModel(val repository: LibraryRepository) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val stateSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<List<FeedPost>>> = io.reactivex.subjects.BehaviorSubject.create()

    init {
        requestFeedListList(0)
    }

    fun requestFeedListList(id: Int) {
        // An empty page becomes an Empty resource and a failure becomes an error resource, so a
        // request that completes publishes a value even when it fails.
        val list = repository.getLibraryHistory(id)
            .map {
                if (it.isEmpty()) ComponentResource<List<FeedPost>>(ResourceState.Empty) else ComponentResource(it)
            }
            .onErrorReturn(EmptyErrorHandler.toErrorResource)
            .doOnSuccess {
                stateSubject.onNext(it)
            }
            .subscribe()
        disposables.add(list)
    }

    override fun onCleared() {
        // Clearing drops pending requests so none publishes after the view model is gone.
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {

        /**
         * Only UserFeedBackViewModel or one of its supertypes can be built; any other class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UserFeedBackViewModel::class.java))
                return UserFeedBackViewModel(
                    RepositoryProvider.createUserRepository(),
                ) as T

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
