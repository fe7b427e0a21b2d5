package app.framework.common.ui.genre

import androidx.appcompat.widget.n_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.a_2
import app.model.NewGenreList
import repository.UserRepository
import resource.Resource
import resource.ResourceState

/**
 * Starts loading as soon as it is built; results and failures alike reach observers only through
 * genreSubject.
 */
class GenreViewModel(val repository: UserRepository) : ViewModel() {
    val disposables = CompositeDisposable()
    val genreSubject = a_2<Resource<NewGenreList>>()

    init {
        requestGenreList()
    }

    fun requestGenreList() {
        val disposable = repository.getUserLevel(null)
            .map { Resource(it) }
            .onErrorReturn {
                Resource(
                    ResourceState.Error(
                        n_2.b(it, "it", it),
                        n_2.f(it, "desc")
                    )
                )
            }.doOnNext {
                genreSubject.onNext(it)
            }.subscribe()
        // The subscription is handed to disposables so onCleared can reach it.
        disposables.b(disposable)
    }

    public override fun onCleared() {
        disposables.e()
    }

    class Factory: ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GenreViewModel::class.java)) {
                return GenreViewModel(RepositoryProvider.createRecommendRepository()) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
