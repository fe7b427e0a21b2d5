/*
 * Loads and posts a book's score through BookDataRepository and republishes each outcome as a
 * Resource on one of two PublishSubjects. searchScore feeds the stream returned by observeScores,
 * and submit feeds messageSubject; neither subject replays, so observers must subscribe before
 * these calls. All repository subscriptions share one CompositeDisposable cleared in onCleared,
 * and the nested factory builds the view model from the provider's book repository.
 */
package app.framework.common.ui.bookdetail

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.BookDataRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import app.model.Score
import resource.Resource
import resource.ResourceState

class ScoreViewModel(private val repository: BookDataRepository) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Emits Idle with the loaded score, or Error with the resolved code and description.
     */
    private val scoreSubject = PublishSubject.create<Resource<Score>>()
    /**
     * Emits Idle with an empty string after a submit, or Error with the failure's code and
     * description.
     */
    val messageSubject = PublishSubject.create<Resource<String>>()

    fun observeScores(): Observable<Resource<Score>> {
        // hide keeps callers from casting the result back to the subject and emitting into it.
        return scoreSubject.hide()
    }

    fun searchScore(bookId: Int) {
        // Results are pushed from doOnSuccess and doOnError; the empty error handler in subscribe
        // stops RxJava from raising an unhandled-error exception.
        disposables.add(repository.searchBookScore(bookId)
                .doOnSuccess {
                    scoreSubject.onNext(Resource(ResourceState.Idle, it))
                }
                .doOnError {
                    scoreSubject.onNext(
                            Resource(ResourceState.Error(
                                    ExceptionTransform.resolve(it).code,
                                    ExceptionTransform.resolve(it).desc
                            ))
                    )
                }
                .subscribe({}, {}))
    }

    fun submit(bookId: Int, rating: Int) {
        disposables.add(repository.postBookScore(bookId, rating)
                .doOnSuccess {
                    // Success carries an empty string, so only the Idle state signals it.
                    messageSubject.onNext(Resource(ResourceState.Idle, ""))
                }
                .doOnError {
                    messageSubject.onNext(
                            Resource(ResourceState.Error(
                                    ExceptionTransform.resolve(it).code,
                                    ExceptionTransform.resolve(it).desc
                            ))
                    )
                }
                .subscribe({}, {}))
    }

    /**
     * Clearing disposes repository calls still pending, so their results are not pushed after the
     * view model ends.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ScoreViewModel or any supertype of it and throws for other classes; the cast
            // to T below is unchecked.
            if (!modelClass.isAssignableFrom(ScoreViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return ScoreViewModel(
                    RepositoryProvider.createBookRepository() as BookDataRepository
            ) as T
        }
    }
}
