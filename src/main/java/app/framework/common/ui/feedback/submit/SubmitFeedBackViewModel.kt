package app.framework.common.ui.feedback.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Message
import repository.LibraryRepository

class SubmitFeedBackViewModel(
	private val repository: LibraryRepository
) : ViewModel() {

    val resultSubject: io.reactivex.subjects.BehaviorSubject<Message> = io.reactivex.subjects.BehaviorSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Any class that SubmitFeedBackViewModel can't be assigned to throws
         * IllegalArgumentException. Each call builds a new repository from
         * RepositoryProvider.createUserRepository().
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(SubmitFeedBackViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return SubmitFeedBackViewModel(
	            repository = RepositoryProvider.createUserRepository()
	        ) as T
        }
    }
}
