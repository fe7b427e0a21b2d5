/*
 * Loads the genre list when created and publishes the result as a Resource on a BehaviorSubject,
 * so subscribers get the latest value. A failure becomes an error Resource instead of ending the
 * stream. The Factory supplies the repository from RepositoryProvider.
 */
package app.framework.common.ui.genre

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.NewGenreList
import repository.UserRepository
import resource.Resource
import resource.ResourceState

class GenreViewModel(val repository: UserRepository) : ViewModel() {
    val disposables = CompositeDisposable()
    val genreSubject = BehaviorSubject.create<Resource<NewGenreList>>()

    init {
        requestGenreList()
    }

    fun requestGenreList() {
        // Each call adds a new subscription, and earlier ones are left running.
        val disposable = repository.getUserLevel(null)
            .map { Resource(it) }
            .onErrorReturn {
                Resource(
                    ResourceState.Error(
                        ExceptionTransform.resolve(it).code,
                        ExceptionTransform.resolve(it).desc
                    )
                )
            }.doOnNext {
                genreSubject.onNext(it)
            }.subscribe()
        disposables.add(disposable)
    }

    public override fun onCleared() {
        // clear() disposes every held subscription, and the container stays usable.
        disposables.clear()
    }

    class Factory: ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only GenreViewModel or its supertypes are accepted; any other class throws.
            if (modelClass.isAssignableFrom(GenreViewModel::class.java)) {
                return GenreViewModel(RepositoryProvider.createRecommendRepository()) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
