package app.framework.common.ui.ranking

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class RankingScrollListener(
    val fragment: RankingFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        val controller = fragment.mController
        // No request while the adapter is empty. page itself is not changed here; from page 3 this asks
        // for page 4.
        if (controller.adapter.itemCount != 0) {
            val viewModel = fragment.mViewModel
            fragment.requestPage(viewModel.page + 1)
        }
    }
}
