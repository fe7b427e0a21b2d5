package app.framework.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.AppVersionNew
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import repository.SessionStore
import resource.Resource
import resource.ResourceState

/**
 * The settings screen's state: the image cache size, the app-version check and log-out.
 */
class SettingViewModel(private val repository: SessionStore) : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SettingViewModel::class.java)) {
                return SettingViewModel(RepositoryProvider.createSystemRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val disposables = CompositeDisposable()

    /** The size of the image cache, formatted ("12MB"). */
    val imageCacheSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /** The answer of a version check: Success with the newest version, or an Error. */
    val versionSubject: PublishSubject<Resource<AppVersionNew>> = PublishSubject.create()

    /** Each version-check result as it comes (also Loading while it runs). */
    val updateSubject: BehaviorSubject<Resource<AppVersionNew>> = BehaviorSubject.create()

    val logOutSubject: PublishSubject<Any> = PublishSubject.create()

    fun isLoggedIn(): Boolean = repository.isLoggedIn()

    /** Measures [dir] (the image cache) off the main thread; a missing dir is "0KB". */
    fun requestImageCache(dir: File?) {
        disposables.add(
            Single.fromCallable { dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L }
                .subscribeOn(Schedulers.io())
                .map(ImageCacheSizeFormatter)
                .subscribe({ ImageCacheSink(this)(it) }, Throwable::printStackTrace)
        )
    }

    fun requestUpdate() {
        updateSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(
            repository.getUserSettings()
                .map(UpdateResourceWrapper)
                .onErrorReturn {
                    val error = ExceptionTransform.resolve(it)
                    Resource(ResourceState.Error(error.code, error.desc))
                }
                .subscribe({
                    UpdateSink(this)(it)
                    versionSubject.onNext(it)
                }, Throwable::printStackTrace)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
