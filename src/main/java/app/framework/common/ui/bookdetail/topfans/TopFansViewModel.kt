package app.framework.common.ui.bookdetail.topfans

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import app.model.BookReward
import repository.BookRepository
import resource.Resource
import resource.ResourceState

/**
 * Loads the reward list for bookId once when the ViewModel is created, and publishes every outcome
 * on rewardSubject.
 */
class TopFansViewModel(val bookId: Int,
                       val repository: BookRepository
) : ViewModel() {

    val disposables = io.reactivex.disposables.a_2()


    var rewardSubject = io.reactivex.subjects.a_2<Resource<List<BookReward>>>()


    init {
        requestBookRewardList()
    }

    fun requestBookRewardList(){
        val disposable = repository.getBookAuthor(bookId)
            .doOnNext {
                // An empty list is published as a bare Success with no data, so observers must
                // read missing data as "no fans".
                if (it.list.isEmpty()) {
                    rewardSubject.onNext(Resource(ResourceState.Success))
                } else {
                    rewardSubject.onNext(Resource(it.list))
                }
            }
            .doOnError{
                // A failure is sent as an Error resource through onNext. Observers stay subscribed
                // and can see a later retry.
                rewardSubject.onNext(
                    Resource(
                    ResourceState.Error(
                        code = ExceptionTransform.resolve(it).code,
                        message = ExceptionTransform.resolve(it).desc
                    )
                ))
            }
            .subscribe()
        // Kept in disposables so onCleared can drop the request when the ViewModel is discarded.
        disposables.b(disposable)

    }


    override fun onCleared() {
        disposables.e()
    }

    class ViewModelFactory(val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TopFansViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TopFansViewModel(
                    bookId,
                    RepositoryProvider.createBookRepository()
                ) as T
            }
            // This factory builds only TopFansViewModel. Any other class throws.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
