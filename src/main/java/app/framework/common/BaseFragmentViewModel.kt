/*
 * Loads pop-up action data for a page in a ViewModel whose results reach observers through the
 * events subject. The factory always builds it with the user action repository, and onCleared
 * drops any fetch still running.
 */
package app.framework.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import repository.DataRepository

class BaseFragmentViewModel(val repository: DataRepository): ViewModel() {
    val disposables = CompositeDisposable()

    val events: PublishSubject<BaseActivity.PageData> = PublishSubject.create()

    class BaseFragmentViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Any other requested class throws instead of being built.
            if (!modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            return BaseFragmentViewModel(
                RepositoryProvider.createUserActionRepository(),
            ) as T
        }
    }

    /**
     * Fetches the page's pop-up actions on io; the result is published on events for that page.
     * A failed fetch publishes nothing.
     */
    fun requestData(page: String) {
        disposables.add(
            repository.getUserActionDialogPageData(page)
                .subscribeOn(Schedulers.io())
                .subscribe({ RequestDataSubscriber(this, page).invoke(it) }, { })
        )
    }

    override fun onCleared() {
        // Clearing stops pending fetches, so nothing is published after the model is gone.
        disposables.clear()
    }
}
