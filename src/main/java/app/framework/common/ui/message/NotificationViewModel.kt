/*
 * Loads a typed notification list from LibraryRepository and publishes the results on
 * BehaviorSubjects, so a late subscriber still receives the latest value. Construction starts the
 * first page load with a Loading state. refresh clears pending work and reloads without that
 * state, and requestMoreMessage posts later pages to moreMessageSubject. A delete publishes the
 * server reply and, on success, the deleted ids for the view to apply. All subscriptions share one
 * CompositeDisposable, which onCleared clears.
 */
package app.framework.common.ui.message

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.Message
import app.model.MessageData
import repository.LibraryRepository
import resource.Resource
import resource.ResourceState

class NotificationViewModel(
    val repository: LibraryRepository,
    private val type: Int
) : ViewModel() {
    class Factory(private val type: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only NotificationViewModel or one of its supertypes can be created here; any other
            // class throws.
            if (!modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }
            return NotificationViewModel(
                RepositoryProvider.createUserRepository(),
                type
            ) as T
        }
    }

    private val disposables = CompositeDisposable()
    val messageListSubject = BehaviorSubject.create<Resource<MessageData>>()
    val moreMessageSubject = BehaviorSubject.create<Resource<MessageData>>()
    val deleteResultSubject: BehaviorSubject<Message> = BehaviorSubject.create()
    val deletedIdsSubject: BehaviorSubject<IntArray> = BehaviorSubject.create()

    init {
        requestMessageList(true)
    }

    fun delMessage(arr: IntArray) {
        disposables.add(
            repository
                .getLibraryItems(arr)
                .doOnSuccess {
                    deleteResultSubject.onNext(it)
                    deletedIdsSubject.onNext(arr)
                }
                .doOnError {
                    // A failed delete publishes an error Message but no ids, so nothing is removed
                    // locally.
                    deleteResultSubject.onNext(Message(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .subscribe({ }, { })
        )
    }

    fun refresh() {
        // Clearing drops any in-flight page or delete request, so a late result cannot overwrite
        // the refreshed list.
        disposables.clear()
        requestMessageList(false)
    }

    fun requestMessageList(needShowLoadingState: Boolean) {
        if (needShowLoadingState) {
            messageListSubject.onNext(Resource(ResourceState.Loading))
        }
        disposables.add(
            repository.getLibraryPage(type, 0)
                .map { Resource(it) }
                .onErrorReturn { throwable ->
                    val error = ExceptionTransform.resolve(throwable)
                    Resource(ResourceState.Error(error.code, error.desc))
                }
                .doOnSuccess { messageListSubject.onNext(it) }
                .subscribe()
        )
    }

    /** The next page after the [offset] messages already shown, to moreMessageSubject. */
    fun requestMoreMessage(offset: Int) {
        disposables.add(
            repository.getLibraryPage(type, offset)
                .subscribe({ MoreMessageSuccessConsumer(this)(it) }, { MoreMessageErrorConsumer(this)(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

}
