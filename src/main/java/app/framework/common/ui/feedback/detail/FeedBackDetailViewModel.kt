/*
 * Loads one feed's list of ReaderPair items from the repository and publishes the outcome as a
 * Resource on a BehaviorSubject that the UI observes. Loading starts in init, and
 * requestFeedListList can be called again to reload. The subscription is held in a
 * CompositeDisposable that is cleared in onCleared. The nested Factory builds the model with its
 * repository and the feed id.
 */
package app.framework.common.ui.feedback.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import app.model.ReaderPair
import repository.LibraryRepository
import resource.Resource
import resource.ResourceState

class FeedBackDetailViewModel(private val repository: LibraryRepository, private val feedId: Int) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Because it is a BehaviorSubject, an observer that subscribes after loading finishes still
     * gets the latest Resource.
     */
    internal val feedListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<ReaderPair>>>()

    init {
        requestFeedListList()
    }

    fun requestFeedListList() {
        // An empty result becomes the Empty state rather than a Resource holding an empty list, so
        // the UI can tell "nothing found" apart from data.
        val list = repository.getLibraryFavorites(feedId).map {
            return@map if (it.isEmpty()) Resource<List<ReaderPair>>(ResourceState.Empty) else Resource(it)
        }.onErrorReturn { val error = com.elritix.common.transform.ExceptionTransform.resolve(it); Resource(ResourceState.Error(error.code, error.desc)) }
        disposables.add(list.doOnSuccess {
            feedListSubject.onNext(it)
        }.subscribe())
    }

    /**
     * Clearing disposes any in-flight request, so no result is pushed after the model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    class Factory(private val feedId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedBackDetailViewModel::class.java)) {
                // The repository comes from RepositoryProvider; feedId is the one captured when
                // the factory was built.
                return FeedBackDetailViewModel(RepositoryProvider.createUserRepository(), feedId) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
