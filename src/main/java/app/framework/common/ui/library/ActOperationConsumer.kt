/*
 * Receives the operation list for the library screen, stores it on the fragment, and on the first
 * usable delivery adds a banner header to the shelf list. The banner gets one item per entry, and
 * its index label is hidden when there is a single item. If the list has not been scrolled,
 * delayed tasks are posted. A show event is logged for each entry, and a show timer is started for
 * the first one.
 */
package app.framework.common.ui.library

import androidx.core.os.bundleOf
import android.view.View
import app.model.ActOperationList
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import elritix.io.component.widget.BannerView

class ActOperationConsumer(private val owner: LibraryFragment) : (ActOperationList) -> Unit {
    override fun invoke(data: ActOperationList) {
        owner.operation = data
        // 已经被设定过，无需再次添加
        if (owner.manageMode || owner.mAdapter.headerLayoutCount != 0 || data.total <= 0 || data.list.isNullOrEmpty()) return
        owner.itemDecoration.hasHeader = true
        owner.mAdapter.addHeaderView(owner.headerBannerView)
        val headerBinding = owner.headerBannerView
        val bannerView = headerBinding.findViewById<BannerView>(R.id.library_recommend_banner)!!
        bannerView.adapter.apply {
            placeHolderRes = R.drawable.banner_placeholder
            errorHolderRes = R.drawable.banner_placeholder
        }
        bannerView.setData(data.list.map { owner.BannerItem(it) })
        // For example, total 1 hides the index label, while total 2 or more shows it.
        if (data.total < 2) {
            bannerView.tv_index.visibility = View.GONE
        } else {
            bannerView.tv_index.visibility = View.VISIBLE
        }
        if (!owner.isScrolled(owner.mBinding.shelfList)) {
            owner.mBinding.shelfList.postDelayed(VisibilityScrollTask(owner, 0), 200)
            // 如果当前处于长按事件新手指导状态
            if (owner.longClickGuideShowing) {
                // The 400 ms delay runs this after the 200 ms visibility task posted just above.
                owner.mBinding.shelfList.postDelayed(AnimatorSetupTask(owner, 0), 400)
            }
        }
        data.list.forEach {
            AnalyticsRegistry.mFbLogger.logEvent("event_banner_show", bundleOf("position" to "18", "event_id" to it.id.toString()))
        }
        // list[0] cannot fail here, because the early return already rejected an empty list.
        owner.sensorsViewModel.startOrCancelBannerShowTimer(
            "2",
            data.list[0].id.toString(), "0", true,
            data.list[0].eventId,
            data.list[0].groupId.toString())
        bannerView.setOnIndicatorPositionChangedListener(LibraryCallback(owner, data))
    }

}
