/*
 * Loads premium entries from chapterRepository and publishes each outcome on stateSubject as a
 * Resource. An empty list becomes Empty, a non-empty list is passed on, and a failure becomes
 * Error with a resolved code and description. The subscriber decides whether results are appended
 * or replace the rows.
 */
package app.framework.common.ui.payment.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.PremiumDetail
import repository.ChapterRepository
import repository.LibraryRepository
import com.elritix.common.transform.ExceptionTransform
import resource.Resource
import resource.ResourceState

class PremiumViewModel(
    private val repository: LibraryRepository,
    private val chapterRepository: ChapterRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest Resource and has no initial value, so subscribers get nothing until
     * the first request completes.
     */
    val stateSubject: BehaviorSubject<Resource<List<PremiumDetail>>> = BehaviorSubject.create()

    init {
        refresh()
    }

    fun refresh() {
        // Cancels pending requests, such as a slower load-more, so their results cannot arrive
        // after the fresh first page.
        disposables.clear()
        requestPremiumList(0)
    }

    /**
     * Adds a request for the given offset without cancelling others; refresh passes 0.
     */
    fun requestPremiumList(page: Int) {
        val single =
            chapterRepository.getChapterRanking(page)
                .map { list ->
                    when {
                        list.isEmpty() -> Resource<List<PremiumDetail>>(ResourceState.Empty)
                        else -> Resource(list)
                    }
                }
                .onErrorReturn { e -> Resource(ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)) }

        // Failures reach stateSubject as Error resources through onErrorReturn, not through this
        // empty subscribe.
        val subscribe = single.doOnSuccess { stateSubject.onNext(it) }.subscribe()
        disposables.add(subscribe)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        @Override
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            when {
                modelClass.isAssignableFrom(PremiumViewModel::class.java) ->
                    return PremiumViewModel(
                        RepositoryProvider.createUserRepository(),
                        RepositoryProvider.createAccountRepository()
                    ) as T
                else -> throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
