/*
 * When the base scroll listener calls fetchMoreData, this marks loading as in progress, shows the
 * load-more row, and asks the repository for the next ten ranked books. The mapped result goes to
 * the view model.
 */
package app.framework.common.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.IdentityMapper
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class HomeLoadMoreListener(
    val fragment: HomeFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        fragment.run {
            loadMoreListener.setIsLoadMore(true)
            homeController.showLoadMore()
            // The offset is the number of books already listed, so each page follows them.
            // IdentityMapper turns errors into a value instead of ending the stream.
            mViewModel.repository.getTagRanking(homeController.getMoreBooksSize(), null, 10)
                .map(RecommendRequestMapper)
                .onErrorReturn(IdentityMapper.instance)
                .doOnSuccess(RecommendResultHandler(mViewModel))
                .subscribe()
                .let(mViewModel.disposables::add)
        }
    }
}
