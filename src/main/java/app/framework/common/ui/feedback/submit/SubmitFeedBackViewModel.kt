/*
 * Submits feedback through the repository and publishes each outcome on resultSubject. Because it
 * is a BehaviorSubject, a late subscriber still gets the latest message. Successful replies pass
 * through SubmitFeedBackViewModelPostFeedSubscribe2. Errors are turned into a Message from the
 * resolved code and description. Factory builds the view model with the user repository.
 */
package app.framework.common.ui.feedback.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Message
import com.elritix.common.transform.ExceptionTransform
import java.io.File
import repository.LibraryRepository

class SubmitFeedBackViewModel(
	private val repository: LibraryRepository
) : ViewModel() {

    val resultSubject: io.reactivex.subjects.BehaviorSubject<Message> = io.reactivex.subjects.BehaviorSubject.create()
    /**
     * Holds every postFeed subscription so that onCleared can cancel those still running.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Sends a feedback (parentId 0) or a reply to the feedback parentId, of the 1-based feedClass,
     * with its image files. The answer, or the resolved error, goes to resultSubject.
     */
    fun postFeed(content: String, parentId: Int, feedClass: Int, images: List<File>) {
        disposables.add(
            repository.searchLibrary(content, parentId, feedClass, images)
                .subscribe(
                    { SubmitFeedBackViewModelPostFeedSubscribe2(this)(it as Message) },
                    { resultSubject.onNext(Message(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)) }
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any requested class that SubmitFeedBackViewModel cannot be assigned to.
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
