/*
 * Routes taps on the exclusive channel's Epoxy items by an integer click type, checking each
 * payload's runtime type and doing nothing on a mismatch or an unknown type. Link payloads go
 * through UrlRouter. When most of these link branches get false back, they open LoginActivity with
 * the link as login_uri. Book payloads first store a pager list in BookCache, then open the detail
 * screen and log the click. Tag payloads open a tag book list. Every branch uses the fragment's
 * context and, mostly, its channel name as the source page.
 */
package app.framework.common.ui.exclusive

import androidx.core.os.bundleOf
import android.content.Intent
import app.framework.common.ui.bookdetail.BookCache
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic
import navigation.UrlRouter

class ExclusiveItemClickListener(private val fragment: ExclusiveFragment) :
  EpoxyOnItemClickListener {

  override fun onClick(clickType: Int, data: Any?, label: String?, sensorData: ItemSensorData?) {
    when (clickType) {
      0 -> {
        if (data is String) {
          val urlRouter = UrlRouter()
          // A false result from openUrl sends the same link to LoginActivity, with the channel as
          // source_page, so the link can be followed after signing in.
          if (!urlRouter.openUrl(fragment.requireContext(), data, fragment.channelName)) {
            //设置登录跳转
            val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
            intent.putExtra("source_page", fragment.channelName)
            intent.putExtra("login_uri", data)
            fragment.startActivity(intent)
          }
        }
      }
      1 -> {
        if (data is Pair<*, *>) {
          // The pair's first element must be a String book id, or this cast throws.
          val bookId = data.first as String
          val books: MutableList<Book> = mutableListOf()
          // A String second element is used as the position id. A StoreRecommend adds its books to
          // the pager list and gives its numeric posId, for example 12 becomes "12". Anything else
          // falls back to "0" with no books.
          val posId = when (val pos = data.second) {
            is String -> pos
            is StoreRecommend -> {
              books.addAll(pos.books)
              pos.posId.toString()
            }
            else -> "0"
          }
          // A book without a vertical cover gets an empty cover string in the pager list.
          val topBooks = books.map { BookDetailTopBook(it.cover?.vert ?: "", it.id) }
          // The cache entry is written before the detail screen starts, under the same posId that
          // is passed to it.
          BookCache.putBook(
              posId,
              BookDetailViewPagerInfo(bookId = bookId, topBooks = topBooks)
          )
          BookDetailActivity.navigator
              .start(fragment.requireContext(), bookId, fragment.channelName, posId.toInt())
          // Without sensor data, both indexes are logged as 0 and the recommend id as null.
          SensorsAnalytics.trackItemClick(sensorData?.indexInGroup ?: 0,
              (sensorData?.indexInPage ?: 0), sensorData?.recommendId, fragment.channelName,
              bookId = bookId)
        }
      }
      // The Topic and StoreRecommendBanner checks are independent. A Topic follows its link, and a
      // banner follows its appLink.
      6 -> {
        if (data is Topic) {
          val urlRouter = UrlRouter()
          if (!urlRouter.openUrl(fragment.requireContext(), data.link, fragment.channelName)) {
            //设置登录跳转
            val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
            intent.putExtra("source_page", fragment.channelName)
            intent.putExtra("login_uri", data.link)
            fragment.startActivity(intent)
          }
        }

        if (data is StoreRecommendBanner) {
          val urlRouter = UrlRouter()
          if (!urlRouter.openUrl(fragment.requireContext(), data.appLink, fragment.channelName)) {
            //设置登录跳转
            val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
            intent.putExtra("source_page", fragment.channelName)
            intent.putExtra("login_uri", data.appLink)
            fragment.startActivity(intent)
          }
        }
      }
      7 -> {
        if (data is StoreRecommendBanner) {
          val urlRouter = UrlRouter()
          // Unlike type 6, this call passes no channel name to the router.
          if (!urlRouter.openUrl(fragment.requireContext(), data.appLink)) {
            //设置登录跳转
            val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
            intent.putExtra("source_page", fragment.channelName)
            intent.putExtra("login_uri", data.appLink)
            fragment.startActivity(intent)
          }
        }
      }
      8 -> {
        if (data is Pair<*, *>) {
          // This destructuring shadows the label parameter with the pair's second element.
          val (title, label) = data
          fragment.requireContext().also {
            TagBookListActivity.navigator.navigate(
                it, title as String,
                label as String
            )
          }
        }
      }
      9 -> {
        if (data is String) {
          val urlRouter = UrlRouter()
          // The router's result is ignored here, so a failed link gets no login fallback.
          urlRouter.openUrl(fragment.requireContext(), data, fragment.channelName)
        }
      }
      10 -> {
        if (data is Pair<*, *>) {
          val deepLink = data.first
          val name = data.second

          // The deep link and the name are handled separately. The name is logged to both
          // analytics sinks whether or not the link opened.
          if (deepLink is String) {
            val urlRouter = UrlRouter()
            if (!urlRouter.openUrl(fragment.requireContext(), deepLink, fragment.channelName)) {
              //设置登录跳转
              val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
              intent.putExtra("source_page", fragment.channelName)
              intent.putExtra("login_uri", deepLink)
              fragment.startActivity(intent)
            }
          }

          if (name is String) {
            AnalyticsRegistry.mFbLogger.logEvent(
                "home_channel_click",
                bundleOf(Pair("name", name))
            )
            AnalyticsRegistry.mAnalytics.homeChannelClick(name)
          }
        }
      }
    }
  }
}
