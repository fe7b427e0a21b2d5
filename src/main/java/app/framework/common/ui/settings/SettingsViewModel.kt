/*
 * Holds state for the settings screen: its Factory builds it from the system and auth
 * repositories, it exposes three BehaviorSubjects that replay their latest value to new
 * subscribers, and it reports whether the store holds cached data.
 */
package app.framework.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.AppVersionNew
import repository.AccountRepository
import repository.SessionStore
import resource.Resource

class SettingsViewModel(private val rep: SessionStore, private val userRepository: AccountRepository):ViewModel()  {
    class Factory : ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that SettingsViewModel cannot be assigned to is rejected with
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                return SettingsViewModel(RepositoryProvider.createSystemRepository(),
                    RepositoryProvider.createAuthRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

    private val disposables = CompositeDisposable()
    val resultSubject = BehaviorSubject.create<Resource<AppVersionNew>>()
    val messageSubject : BehaviorSubject<String> = BehaviorSubject.create()
    var pendingSubject : BehaviorSubject<Any> = BehaviorSubject.create()


    /**
     * Disposing the composite cancels every subscription it holds once the screen's owner is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun hasCachedData(): Boolean {
        // Only a strictly positive status counts; for example, 0 or -1 gives false.
        return RepositoryProvider.getStoreStatus() > 0
    }
}
