/*
 * Handles the page list settling after a scroll. It either finishes a deferred jump to the
 * fragment's pending position, or moves the top group list to match the page item at the top.
 * pendingScroll, pendingPosition and scrollListenerEnabled live on the fragment and are shared
 * with it.
 */
package app.framework.common.ui.genre

import androidx.recyclerview.widget.RecyclerView

class GenreScrollListener(private val fragment: GenreFragment): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        fragment.run {
            // A pending jump wins over syncing. Its flag is cleared before scrollTo, so the idle
            // state after that scroll goes to the other branches.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false
                scrollTo(mBinding.genreList, fragment.pendingPosition)
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollListenerEnabled) {
                // Select the top list entry of the group shown first in the page list
                val firstCompletelyVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                // getChildAt(0) and the last child are attached views and may be only partly
                // visible. Syncing happens only when the first one's position is a key in topMap2.
                val lastCompletelyVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                if (controller.topMap2.keys.contains(firstCompletelyVisibleIndex)) {
                    // At the end of the list, the last top entry is used instead of the mapped
                    // one. For example, with 30 page items, showing item 29 picks the top list's
                    // last index.
                    val leftTarget = if (lastCompletelyVisibleIndex == controller.adapter.itemCount - 1) {
                        topController.adapter.itemCount - 1
                    } else {
                        controller.topMap2[firstCompletelyVisibleIndex]
                    }
                    // A null map value falls back to entry 0.
                    mBinding.topGenreList.smoothScrollToPosition(leftTarget ?: 0)
                    topController.setSelect(leftTarget ?: 0)
                }
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // While syncing is off, one idle state turns it back on, so that first settle
                // skips syncing.
                scrollListenerEnabled = true
            }
        }
    }
}
