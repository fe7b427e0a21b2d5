/*
 * Opens the detail page for a tapped recommended book and records the click for analytics. The
 * same position serves as both the group index and the page index, alongside the recommendation's
 * id.
 */
package app.framework.common.ui.download.manage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.model.Recommend
import group.deny.app.analytics.SensorsAnalytics

class RecommendClickListener(
    private val fragment: ChapterDownloadManageFragment,
    private val recommend: Recommend
) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        BookDetailActivity.start(
            fragment.requireContext(),
            fragment.emptyAdapter.data[position].id.toString(),
            "download_list"
        )
        SensorsAnalytics.trackItemClick(
            indexInGroup = position, indexInPage = position,
            recommendId = recommend.id.toString(), page = "download_list",
            bookId = fragment.emptyAdapter.data[position].id.toString()
        )
    }
}
