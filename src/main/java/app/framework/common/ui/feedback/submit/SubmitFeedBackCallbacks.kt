package app.framework.common.ui.feedback.submit

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.framework.common.ui.history.HistoryFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import app.model.ActOperation
import navigation.UrlRouter
import elritix.io.component.widget.BannerView

/**
 * Shared callback implementation; each callback casts [target] to the object it was created for.
 * (The shrinker had also merged SDK-internal callbacks here - Firebase components, the
 * datatransport event store, Play services tasks and topic subscription, LINE's terms agreement -
 * whose interfaces exist only inside those SDKs, and a chip click that FilterLayout handles with
 * its own listeners: those parts are dropped.)
 */
class SubmitFeedBackCallbacks(val `target`: Any) : BaseQuickAdapter.OnItemChildClickListener,
    Toolbar.OnMenuItemClickListener, BannerView.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
  /**
   * Analytics are reported only when the router handles the url. Otherwise the login screen opens
   * with source "mine".
   */
  override fun onBannerClick(view: View?, position: Int, item: Any?) {
    val fragment = `target` as MineFragment
    val router = UrlRouter()
    val context = fragment.requireContext()
    val operation = item as ActOperation
    val handled = router.openUrl(context, operation.url, "mine")
    if (handled) {
      AnalyticsRegistry.setActId(operation.id.toString())
      AnalyticsRegistry.report()
      SensorsAnalytics.trackBannerClick(
          operation.id.toString(),
          position.toString(),
          operation.eventId,
          operation.groupId.toString()
      )
    } else {
      val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
      intent.putExtra("source_page", "mine")
      fragment.startActivity(intent)
    }
  }

  /**
   * Menu items 0 and 1 are toggled so that only one of edit and cancel shows. This returns true
   * only for edit on a non-empty list; an empty history changes nothing.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
    val fragment = `target` as HistoryFragment
    val size = fragment.mAdapter.data.size
    var handled = false
    if (size == 0) {
      SensorsDataAutoTrackHelper.trackMenuItem(item)
    } else if (item.itemId == R.id.history_manager_edit) {
      fragment.mBinding!!.toolbar.menu.getItem(0).isVisible = false
      fragment.mBinding!!.toolbar.menu.getItem(1).isVisible = true
      fragment.setEditMode(true)
      SensorsDataAutoTrackHelper.trackMenuItem(item)
      handled = true
    } else {
      if (item.itemId == R.id.history_manager_cancel) {
        fragment.mBinding!!.toolbar.menu.getItem(1).isVisible = false
        fragment.mBinding!!.toolbar.menu.getItem(0).isVisible = true
        fragment.setEditMode(false)
      }
      SensorsDataAutoTrackHelper.trackMenuItem(item)
    }
    return handled
  }

  /**
   * The current row count is used as the offset, so the next page starts after the rows already
   * loaded.
   */
  override fun onLoadMoreRequested() {
    val fragment = `target` as SubscribeRecordFragment
    val data = fragment.adapter.data
    fragment.viewModel.loadCostBook(data.size)
  }

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    val fragment = `target` as SubmitFeedBackFragment
    if (view?.id == R.id.item_feed_back_img_remove) {
      fragment.mViewImgAdapter.remove(position)
      // Bring back the "add" entry once there is room for another image.
      if (fragment.mViewImgAdapter.itemCount < 4) {
        val imgAdapter = fragment.mViewImgAdapter
        // The contains check keeps the add entry from being appended twice. For example, removing
        // one of four image rows leaves 3, so the add entry returns.
        if (!imgAdapter.data.contains(imgAdapter.addItem)) {
          val addAdapter = fragment.mViewImgAdapter
          addAdapter.addData(addAdapter.addItem)
        }
      }
      // Recomputed after every removal because the image count changed.
      fragment.updateSubmitState()
    }
  }
}
