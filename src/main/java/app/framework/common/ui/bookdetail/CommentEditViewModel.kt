/*
 * Sends a paragraph comment through CommentRepository and reports the outcome on resultSubject. A
 * success becomes an Idle resource carrying the PostCommentResult. A failure becomes an Error
 * resource holding the code and description from ExceptionTransform. Each submitComment call
 * starts its own request, and every subscription is held in one CompositeDisposable that onCleared
 * empties. Because resultSubject is a PublishSubject, observers see only results emitted after
 * they subscribe.
 */
package app.framework.common.ui.bookdetail

import com.elritix.common.transform.ExceptionTransform
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.CommentRepository
import app.framework.common.injection.RepositoryProvider
import app.comment.model.PostCommentResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

class CommentEditViewModel(
    private val repository: CommentRepository
) : ViewModel() {

    /**
     * Builds only CommentEditViewModel, with a repository from RepositoryProvider. Any other class
     * throws IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CommentEditViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                val repo = RepositoryProvider.createCommentRepository()
                return CommentEditViewModel(repo) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    val resultSubject = PublishSubject.create<Resource<PostCommentResult>>()
    private val disposables = CompositeDisposable()

    fun submitComment(id: Int,paragraphId: Int, paragraphIndex: Int, content: String, position: Int) {
        // The repository receives paragraphId and paragraphIndex first, and id third.
        val request = repository.sendComments(paragraphId, paragraphIndex, id, content, position)
        val disposable = request
                .doOnSuccess {
                    resultSubject.onNext(Resource(ResourceState.Idle, it))
                }
                .doOnError {
                    val code = ExceptionTransform.resolve(it).code
                    val desc = ExceptionTransform.resolve(it).desc
                    resultSubject.onNext(Resource(ResourceState.Error(code, desc)))
                }
                .subscribe({}, {})
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes any pending requests, so no result is pushed after the ViewModel is cleared.
        disposables.clear()
    }
}
