/*
 * Loads purchase-history pages and publishes each request's progress and outcome through a
 * BehaviorSubject that PaymentLogFragment observes.
 */
package app.framework.common.ui.payment.log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.PurchaseDetail
import repository.ChapterRepository
import com.elritix.common.transform.ExceptionTransform
import resource.Resource
import resource.ResourceState

class PaymentLogViewModel(private val repository: ChapterRepository) : ViewModel() {
    private val disposables = CompositeDisposable()
    val paymentListSubject = BehaviorSubject.create<Resource<List<PurchaseDetail>>>()
    /**
     * Starts the first request on creation, so the subject already holds Loading or the result by
     * the time the fragment subscribes.
     */
    init {
        requestPaymentList(PaymentLogFragment.INITIAL_PAGE)
    }

    fun requestPaymentList(page:Int) {
        // Loading is emitted before the repository call, so observers see it ahead of that
        // request's result.
        paymentListSubject.onNext(Resource(ResourceState.Loading))

        // Failures become an Error resource carrying the resolved code and description instead of
        // reaching the subscriber. The subject therefore never terminates, and later requests can
        // still publish to it.
        val disposable = repository.getChapters(page).map {Resource(it)  }
            .onErrorReturn { e -> Resource(ResourceState.Error(ExceptionTransform.resolve(e).code, ExceptionTransform.resolve(e).desc)) }
            .doOnSuccess {
                paymentListSubject.onNext(it)
            }
            .subscribe()
        disposables.add(disposable)
    }

    /**
     * Clearing disposes in-flight requests, so a result that arrives after the ViewModel is
     * cleared is not published.
     */
    override fun onCleared() = disposables.clear()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only PaymentLogViewModel is supported. Any other class throws
            // IllegalArgumentException.
            return if (modelClass.isAssignableFrom(PaymentLogViewModel::class.java)) {
                PaymentLogViewModel(
                    RepositoryProvider.createAccountRepository()
                ) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
