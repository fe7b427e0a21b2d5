package app.framework.common.ui.home.discount

import app.model.StoreRecommend
import resource.Resource

/** Stores the next page index and publishes the result to the "more" stream. */
internal class RequestMoreDiscountListSubscribe3(private val model: DiscountViewModel) :
    (Resource<StoreRecommend>) -> Unit {
    override fun invoke(result: Resource<StoreRecommend>) {
        // Falls back to 0 when data is null, so the next request uses the same id as the first
        // load.
        model.pageIndex = result.data?.nextId ?: 0
        model.moreDiscountListSubject.onNext(result)
    }
}
