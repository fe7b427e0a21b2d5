/*
 * Gives the profile screen a ViewModel that holds the profile repository and a
 * CompositeDisposable. The Factory lets ViewModelProvider build it.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.ProfileDataRepository

class ProfileViewModel : ViewModel() {

    val profileRepository = RepositoryProvider.createProfileRepository() as ProfileDataRepository

    val disposables = io.reactivex.disposables.CompositeDisposable()

    public override fun onCleared() {
        // clear() disposes every held subscription, but the container can still take new ones.
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProfileViewModel() as T
            }
            // Any class that is not assignable from ProfileViewModel is rejected.
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
