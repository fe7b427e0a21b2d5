package app.framework.common.ui.bookdetail

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import app.framework.common.injection.RepositoryProvider
import io.reactivex.subjects.PublishSubject
import model.BookScore
import repository.BookRepository
import resource.Resource
import resource.ResourceState

class ScoreViewModel(private val repository: BookRepository) : ViewModel() {

    private val disposables = io.reactivex.disposables.a_2()
    /**
     * A PublishSubject does not replay, so results emitted before anyone subscribes are lost.
     */
    private val scoreSubject = PublishSubject<Resource<BookScore>>()
    /**
     * Emits Success with an empty string after a submit, or Error with the failure's code and
     * description.
     */
    val messageSubject = PublishSubject<Resource<String>>()

    fun observeScores(): yc.n_2<Resource<BookScore>> {
        return androidx.appcompat.widget.b_2.c(scoreSubject, scoreSubject)
    }

    fun searchScore(bookId: Int) {
        // Every call starts a new request, held in disposables; the result or the error goes to
        // scoreSubject.
        disposables.b(repository.getBookCover(bookId)
                .g {
                    scoreSubject.onNext(Resource(it))
                }
                .f {
                    scoreSubject.onNext(
                            Resource(ResourceState.Error(
                                    ExceptionTransform.resolve(it).code,
                                    ExceptionTransform.resolve(it).desc
                            ))
                    )
                }
                .r())
    }

    fun submit(bookId: Int, rating: Int) {
        // Success carries no payload: an empty string marks the submit as done.
        disposables.b(repository.getBookSummary(bookId, rating)
                .g {
                    messageSubject.onNext(Resource(""))
                }
                .f {
                    messageSubject.onNext(
                            Resource(ResourceState.Error(
                                    ExceptionTransform.resolve(it).code,
                                    ExceptionTransform.resolve(it).desc
                            ))
                    )
                }
                .r())
    }

    class ViewModelFactory : p0_2.b_2 {
        override fun <T : ViewModel> a(modelClass: Class<T>): T {
            // Only ScoreViewModel, or a type it can be assigned to, can be built; anything else
            // throws.
            if (!modelClass.isAssignableFrom(ScoreViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return ScoreViewModel(
                    RepositoryProvider.createBookRepository()
            ) as T
        }
    }
}
