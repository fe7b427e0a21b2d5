/*
 * Pages the notification list: when scrolling reaches the end and the fragment is not in edit
 * mode, it marks loading, shows the load-more row and requests more messages.
 */
package app.framework.common.ui.message

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

internal class NotificationScrollListener(val fragment: NotificationFragment, mLayoutManager: RecyclerView.LayoutManager) : LoadMoreRecyclerViewScrollListener(mLayoutManager) {

    override fun fetchMoreData() {
        if (!fragment.inEditMode) {
            fragment.loadMoreListener.setIsLoadMore(true)
            fragment.controller.showLoadMore()
            fragment.viewModel.requestMoreMessage(fragment.controller.getTotalItemCount())
        }else{
            // In edit mode the loading flag is cleared, so no request is made.
            fragment.loadMoreListener.setIsLoadMore(false)
        }
    }
}
