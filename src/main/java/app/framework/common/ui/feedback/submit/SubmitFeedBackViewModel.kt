package app.framework.common.ui.feedback.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import model.Message
import repository.LibraryRepository

class SubmitFeedBackViewModel(
	private val repository: LibraryRepository
) : ViewModel() {

    val resultSubject: io.reactivex.subjects.a_2<Message> = io.reactivex.subjects.a_2()
    private val disposables = io.reactivex.disposables.a_2()
    override fun onCleared() {
        disposables.e()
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
