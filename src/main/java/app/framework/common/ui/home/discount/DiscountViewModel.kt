/*
 * Loads paged store recommendations for one category and publishes each page, wrapped in a
 * Resource, on one of two BehaviorSubjects. The first page is requested from init and goes to
 * discountListSubject, while requestMoreDiscountList sends later pages to moreDiscountListSubject.
 * Both requests read the shared pageIndex and overwrite it with the response's nextId. resetData
 * only rewinds pageIndex, so a request must follow it. All subscriptions go into disposables,
 * which onCleared clears.
 */
package app.framework.common.ui.home.discount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.IdentityMapper
import app.model.StoreRecommend
import io.reactivex.disposables.CompositeDisposable
import com.elritix.data.StoreDataRepository
import resource.Resource

class DiscountViewModel(private val repository: StoreDataRepository, private val categoryId: Int) :
    ViewModel() {
    private val disposables = CompositeDisposable()
    val discountListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<StoreRecommend>>()

    val moreDiscountListSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<StoreRecommend>>()
    /**
     * Page cursor for the next request; a nextId of 3 in a response makes the next call ask for
     * page 3, and a result without data sets it back to 0.
     */
    @JvmField var pageIndex = 0

    init {
        requestDiscountList()
    }

    fun requestDiscountList() {
        // onErrorReturn turns a failure into an emitted value, so doOnSuccess also runs for errors
        // and publishes them.
        repository.getTagSummary(categoryId, pageIndex)
            .map(::Resource)
            .onErrorReturn(IdentityMapper.INSTANCE)
            .doOnSuccess { result ->
                pageIndex = result.data?.nextId ?: 0
                discountListSubject.onNext(result)
            }
            .subscribe()
            .let(disposables::add)
    }

    /** Starts again from the first page. */
    fun resetData() {
        pageIndex = 0
    }

    /** Loads the page after the last one shown; the result goes to moreDiscountListSubject. */
    fun requestMoreDiscountList() {
        // Same chain as requestDiscountList, but RequestMoreDiscountListSubscribe3 stores the
        // cursor and publishes to moreDiscountListSubject.
        repository.getTagSummary(categoryId, pageIndex)
            .map(::Resource)
            .onErrorReturn(IdentityMapper.INSTANCE)
            .doOnSuccess(RequestMoreDiscountListSubscribe3(this))
            .subscribe()
            .let(disposables::add)
    }

    /**
     * discountId becomes the view model's categoryId.
     */
    class ViewModelFactory(private val discountId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DiscountViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DiscountViewModel(
                    RepositoryProvider.createStoreRepository(),
                    discountId
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    override fun onCleared() {
        // Disposing pending requests stops late results from reaching the subjects.
        disposables.clear()
    }

}
