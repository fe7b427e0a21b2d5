package app.framework.common.ui.reading_preference

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import entity.ReadingPreference
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import resource.Resource
import resource.ResourceState
import app.sync.SyncSource

/**
 * This class publishes each loading state through preferencesSubject. The fetch starts as the view
 * model is made, before the fragment subscribes: the subject keeps the last state for it.
 */
class ReadingPreferenceViewModel(private val useCase: SyncSource) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val userDataRepository: UserDataRepository = RepositoryProvider.createUserRepository() as UserDataRepository
    val preferencesSubject: BehaviorSubject<Resource<List<ReadingPreference>>> = BehaviorSubject.create()

    init {
        fetchReadingPreferences()
    }

    /**
     * This emits Loading, then either Success for an empty list, a Resource holding the items, or
     * an Error. Each call adds one more subscription to disposables.
     */
    fun fetchReadingPreferences() {
        preferencesSubject.onNext(Resource(ResourceState.Loading))
        useCase
            .loadItems(userDataRepository.getCachedUserId())
            .doOnSuccess {
                // An empty result is sent as Empty with no data rather than as an empty list.
                if (it.items.isEmpty()) preferencesSubject.onNext(Resource(ResourceState.Empty))
                else preferencesSubject.onNext(Resource(data = it.items))
            }
            .doOnError { preferencesSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))) }
            .subscribe()
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model type can be built. Any other requested class throws.
            if (modelClass.isAssignableFrom(ReadingPreferenceViewModel::class.java)) {
                return ReadingPreferenceViewModel(RepositoryProvider.createPreferenceRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
