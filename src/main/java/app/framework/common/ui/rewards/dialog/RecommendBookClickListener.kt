/*
 * Handles taps on the check-in popup's recommended book list. The tapped book opens its detail
 * screen, then an item click is tracked with the position as both indices and the recommendation's
 * posId. The adapter's data is cast to Book, so the list must hold only books.
 */
package app.framework.common.ui.rewards.dialog

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.deny.app.analytics.SensorsAnalytics
import app.model.Book
import app.model.StoreRecommend

class RecommendBookClickListener(val dialog: CheckInSuccessDialog, val recommends: StoreRecommend) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        (adapter.data[position] as Book).let {
            BookDetailActivity.navigator.start(
                dialog.requireContext(),
                it.id.toString(),
                "checkin_popup "
            )
            SensorsAnalytics.trackItemClick(
                position,
                position,
                recommends.posId.toString(),
                "checkin_popup ",
                bookId = it.id.toString()
            )
        }
    }
}
