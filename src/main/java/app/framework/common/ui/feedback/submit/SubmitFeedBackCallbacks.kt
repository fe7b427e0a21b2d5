package app.framework.common.ui.feedback.submit

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.framework.common.ui.history.HistoryFragment
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment
import app.framework.common.widgets.RecommendBannerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import model.ActOperation
import navigation.UrlRouter
import elritix.io.component.widget.BannerView
import elritix.io.component.widget.FlowLayout
import java.util.Collections

/**
 * Shared callback implementation; each callback casts [target] to the object it was created for.
 */
class SubmitFeedBackCallbacks(val `target`: Any) : BaseQuickAdapter.OnItemChildClickListener,
    Toolbar.OnMenuItemClickListener, RecommendBannerView.OnItemClickListener, FlowLayout.OnItemClickListener,
    BannerView.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, m4.a_2.a_3<Any?>,
    l4.q_2.a_2<SQLiteDatabase, Any?>, h8.b_2<Any?>, r6.a_2<Any?, Any?>, r6.f_2<g9.g0_2, Void>,
    da.b_2.a_2<Boolean> {
  /**
   * Analytics are reported only when the router handles the url. Otherwise the login screen opens
   * with source "mine".
   */
  override fun onBannerClick(view: View?, position: Int, item: Any?) {
    val fragment = `target` as MineFragment
    val router = UrlRouter()
    val context = fragment.requireContext()
    val operation = item as ActOperation
    val handled = router.navigate(context, operation.url, "mine")
    if (handled) {
      AnalyticsRegistry.setActId(operation.id.toString())
      AnalyticsRegistry.report()
      SensorsAnalytics.trackActClick(
          operation.id.toString(),
          operation.position.toString(),
          operation.title,
          operation.type.toString()
      )
    } else {
      val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
      intent.putExtra("source_page", "mine")
      fragment.startActivity(intent)
    }
  }

  override fun onItemClick(parent: View?, view: View?, position: Int) {
    FilterLayout.onChildClick(`target` as FilterLayout, view)
  }

  /**
   * Under the owner's lock, the provider is also added to owner.c when owner.b is an h8.c_2, and
   * it is always passed to owner.b.d.
   */
  override fun d(provider: h8.a_2<Any?>) {
    val owner = `target` as e8.a_2<Any?>
    synchronized(owner) {
      if (owner.b is h8.c_2) {
        owner.c.add(provider)
      }
      owner.b.d(provider)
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
    val data = fragment.mAdapter.data
    fragment.mViewModel.loadMore(data.size)
  }

  /**
   * Deletes every row of log_event_dropped, then stamps last_metrics_upload_ms with store.d.a().
   */
  override fun apply(database: SQLiteDatabase): Any? {
    val store = `target` as l4.q_2
    database.compileStatement("DELETE FROM log_event_dropped").execute()
    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.d.a()).execute()
    return null
  }

  override fun a(): Any? {
    (`target` as k4.h_2).i.a()
    return null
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

  override fun c(subscriber: g9.g0_2): r6.g_2<Void> {
    val topic = `target` as String
    val task: r6.g_2<Void> = subscriber.d(g9.d0_2("S", topic))
    subscriber.f()
    return task
  }

  override fun f(accessToken: fa.d_2): ba.a_2<Boolean> {
    val client = (`target` as da.b_2).c
    val uri = ja.c_2.c(client.a, "openchat/v1", "terms/agreement")
    return client.b.a(uri, ga.i_2.a(accessToken), Collections.emptyMap(), ga.i_2.h)
  }

  /**
   * Copies the task outcome into source: k() goes through d when o() is true, otherwise j() goes
   * through c. j() must be non-null on that path, or !! throws.
   */
  override fun then(task: r6.g_2<Any?>): Any? {
    val source = `target` as r6.h_2<Any?>
    if (task.o()) {
      source.d(task.k())
    } else {
      source.c(task.j()!!)
    }
    return null
  }
}
