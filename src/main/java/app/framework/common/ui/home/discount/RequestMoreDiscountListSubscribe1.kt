package app.framework.common.ui.home.discount

import app.model.StoreRecommend
import resource.Resource

/** Wraps a loaded page of recommendations into a [Resource]. */
internal object RequestMoreDiscountListSubscribe1 : (StoreRecommend) -> Resource<StoreRecommend> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    override fun invoke(it: StoreRecommend): Resource<StoreRecommend> {
        return Resource(it)
    }
}
