package app.framework.common.ui.ranking

import resource.Resource
import resource.ResourceState

import app.model.RankBook

internal class RankingViewModelRequestRankingListSubscribe3(
    private val viewModel: RankingViewModel,
    private val limit: Int
) :
    (Resource<List<RankBook>>) -> Unit {
    override fun invoke(it: Resource<List<RankBook>>) {
        // The resource goes out first and NoMore second. With limit 20 and an Idle resource of 12
        // items, observers get both. Null data counts as 0.
        viewModel.rankingSubject.onNext(it)
        // A page shorter than the limit means there is nothing more to load.
        if (it.state == ResourceState.Idle && (it.data?.size ?: 0) < limit)
            viewModel.rankingSubject.onNext(Resource(ResourceState.Success))
    }
}
