package app.framework.common.ui.ranking

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class RankingScrollListener(
    val fragment: RankingFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        val controller = fragment.mController
        // No request while adapter.i is 0. page itself is not changed here; from page 3 this asks
        // for page 4.
        if (controller.adapter.i != 0) {
            val viewModel = fragment.getViewModel()
            fragment.requestPage(viewModel.page + 1)
        }
    }
}
