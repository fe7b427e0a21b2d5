/*
 * When the load-more base listener calls fetchMoreData, the next recommendation page is requested
 * from the fragment.
 */
package app.framework.common.ui.exclusive

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class ExclusiveScrollListener(
  private val fragment: ExclusiveFragment,
  manager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(manager) {

  override fun fetchMoreData() {
    fragment.loadMoreRecommends()
  }
}
