package app.framework.common.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.IdentityMapper
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class HomeLoadMoreListener(
    val fragment: HomeFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    /**
     * Loads the next page of 10, starting at moreBooksSize, the count already shown.
     */
    override fun fetchMoreData() {
        fragment.run {
            // The flag is set before the request starts, ahead of the result.
            loadMoreListener.setIsLoadMore(true)
            homeController.showLoadMore()
            homeViewModel.repository.fetchHomeBooks(homeController.moreBooksSize, limit = 10)
                .map(HomeRecommendRequest)
                .onErrorReturn(IdentityMapper.instance)
                .doOnSuccess(HomeRecommendConsumer(homeViewModel))
                .subscribe()
                .let(homeViewModel.disposables::add)
        }
    }
}
