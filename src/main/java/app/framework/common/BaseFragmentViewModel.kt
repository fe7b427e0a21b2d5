package app.framework.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import repository.DataRepository

class BaseFragmentViewModel(private val repository: DataRepository): ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * PublishSubject: subscribers get only events emitted after they subscribe.
     */
    val events: PublishSubject<BaseActivity.PageData> = PublishSubject.create()

    class BaseFragmentViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Only BaseFragmentViewModel can be built here; any other class throws
            // ClassCastException. Each call creates a new repository.
            if (!modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            return BaseFragmentViewModel(
                RepositoryProvider.createUserActionRepository(),
            ) as T
        }
    }

    override fun onCleared() {
        disposables.e()
    }
}
