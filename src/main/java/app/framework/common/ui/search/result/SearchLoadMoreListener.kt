package app.framework.common.ui.search.result

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.bookdetail.IdentityMapper
import resource.Resource
import resource.ResourceState

class SearchLoadMoreListener(
    private val fragment: SearchResultFragment,
    manager: RecyclerView.LayoutManager,
) : LoadMoreRecyclerViewScrollListener(manager) {
    /**
     * page advances in map, so only on a good fetch. Errors become Resource values after it, and
     * loadMoreResults emits after a failed fetch as well as a good one.
     */
    override fun fetchMoreData() {
        // 取得新的內容
        setIsLoadMore(true)
        // The load-more flag is set before the request starts, so further scroll events see a load
        // in progress.
        fragment.controller.showLoadMore()
        val viewModel = fragment.searchViewModel
        val searchBook = viewModel.repository.fetchComments(
            viewModel.keyword,
            viewModel.page,
            null,
            "7,9,13",
            true,
            viewModel.sortFilter?.second,
            viewModel.genderFilter?.first,
            viewModel.statusFilter?.first
        )
            .map {
                viewModel.page++
                Resource(it)
            }
            .onErrorReturn(IdentityMapper.instance)
            .doOnSuccess {
                viewModel.loadMoreResults.onNext(it)
            }
            .subscribe()
        // Held in the view model's disposables, so the request is dropped when onCleared clears
        // them.
        viewModel.disposables.add(searchBook)
    }
}
