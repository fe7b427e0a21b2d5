/*
 * Fetches the reward ranking for one book when constructed and publishes the outcome to
 * rewardSubject. An empty list is published as Success with no data. A non-empty list is published
 * as Idle carrying the list. A failure is published as Error with the code and message from
 * ExceptionTransform. The nested factory supplies the repository from RepositoryProvider.
 */
package app.framework.common.ui.bookdetail.topfans

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import app.model.BookReward
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import resource.Resource
import resource.ResourceState

class TopFansViewModel(val bookId: Int,
                       val repository: BookDataRepository
) : ViewModel() {

    val disposables = CompositeDisposable()


    /**
     * A BehaviorSubject replays its latest Resource to each new subscriber, so an observer that
     * attaches after the fetch finishes still gets the result.
     */
    var rewardSubject = BehaviorSubject.create<Resource<List<BookReward>>>()


    /**
     * The request starts during construction, so each ViewModel instance fetches once unless
     * requestBookRewardList is called again.
     */
    init {
        requestBookRewardList()
    }

    fun requestBookRewardList(){
        // The result is handled in doOnSuccess and doOnError side effects. The subscribe callbacks
        // are empty and only start the request.
        val disposable = repository.getBookRewardRanking(bookId)
            .doOnSuccess {
                if (it.list.isEmpty()) {
                    rewardSubject.onNext(Resource(ResourceState.Success))
                } else {
                    rewardSubject.onNext(Resource(ResourceState.Idle, it.list))
                }
            }
            .doOnError{
                rewardSubject.onNext(
                    Resource(
                    ResourceState.Error(
                        code = ExceptionTransform.resolve(it).code,
                        message = ExceptionTransform.resolve(it).desc
                    )
                ))
            }
            .subscribe({}, {})
        disposables.add(disposable)

    }


    /**
     * Disposing here stops an unfinished request once the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    class ViewModelFactory(val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only TopFansViewModel or its supertypes are accepted; any other class falls through
            // to the exception.
            if (modelClass.isAssignableFrom(TopFansViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TopFansViewModel(
                    bookId,
                    RepositoryProvider.createBookRepository() as BookDataRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
