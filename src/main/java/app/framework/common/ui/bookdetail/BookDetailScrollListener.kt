/*
 * Keeps the toolbar title blank while the first list item is the top visible one, and shows the
 * book name once scrolled past it, or blank when there is no book.
 */
package app.framework.common.ui.bookdetail

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BookDetailScrollListener(
    private val fragment: BookDetailFragment,
    private val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {
    /**
     * binding!! throws if the fragment's view binding is null when a scroll event arrives.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // 滑动导航栏设置标题
        fragment.binding!!.toolbar.title =
            if (layoutManager.findFirstVisibleItemPosition() == 0) "" else fragment.book?.name ?: ""
    }
}
