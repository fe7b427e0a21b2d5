/*
 * Runs when the base scroll listener asks for more data. It marks the fragment's listener as
 * loading and shows the controller's load-more row. It then requests the next page of tagged books
 * from the view model's repository, starting at its current offset, and hands the mapped result to
 * MoreBookConsumer.
 */
package app.framework.common.ui.home.tag

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.IdentityMapper
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

internal class TagBookLoadMoreListener(
  val fragment: TagBookListFragment,
  layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

  override fun fetchMoreData() {
    fragment.loadMoreListener.setIsLoadMore(true)
    fragment.controller.showLoadMore()

    with(fragment.viewModel) {
      // The subscription goes into the view model's disposables, so clearing them cancels a fetch
      // that is still running.
      disposables.add(
        repository
          .fetchComments(
            "",
            offset,
            null,
            section,
            true,
            tag,
            primaryFilter?.first,
            secondaryFilter?.first
          )
          .map(MoreBookMapper)
          .onErrorReturn(IdentityMapper.instance)
          .doOnSuccess(MoreBookConsumer(this))
          .subscribe()
      )
    }
  }
}
