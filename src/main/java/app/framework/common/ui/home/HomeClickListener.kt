/*
 * Routes clicks on home-screen Epoxy items to navigation and analytics. The action depends on the
 * integer click type and on the runtime type of the payload. Click types 0, 5, 6 and 7 pass a URL
 * to UrlRouter with source "home". When openUrl returns false, they start LoginActivity with
 * source_page "home". Book clicks store a BookDetailViewPagerInfo in BookCache under a position
 * key, then start BookDetailActivity with that same position. Each branch also logs its own events
 * through AnalyticsRegistry or SensorsAnalytics.
 */
package app.framework.common.ui.home

import androidx.core.os.bundleOf
import android.content.Intent
import app.framework.common.ui.bookdetail.BookCache
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import com.bumptech.glide.e_2
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import app.model.ActOperation
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic
import navigation.UrlRouter

class HomeClickListener(private val fragment: HomeFragment) : EpoxyOnItemClickListener {

    /**
     * Unknown click types do nothing. A payload of an unexpected type also does nothing, except
     * where a branch logs analytics outside its type check, as in cases 8 and 9.
     */
    override fun onClick(clickType: Int, data: Any?, key: String?, sensorData: ItemSensorData?) {
        when (clickType) {
            // Link
            0 -> {
                // Only a String payload is treated as a URL, and the e_2 call runs whether or not
                // routing succeeded.
                if (data is String) {
                    val isLogin = UrlRouter().openUrl(fragment.requireContext(), data, "home")
                    e_2.A(data, "home")
                    // A false result from openUrl sends the user to the login screen, tagged with
                    // source_page home.
                    if (!isLogin) {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), LoginActivity::class.java).apply {
                                putExtra("source_page", "home")
                            }
                        )
                    }
                }
            }
            // Book item
            1 -> {
                // The payload is Pair(bookId, position source), and its first element must be a
                // String or the cast throws ClassCastException.
                if (data is Pair<*, *>) {
                    val bookId = data.first as String
                    val books = arrayListOf<Book>()
                    val pos: String
                    val obj = data.second
                    // The second element picks the position key. A String is used as is, with no
                    // top-book list. A StoreRecommend supplies both its books and its posId.
                    // Anything else falls back to "0". For example, a StoreRecommend with posId 3
                    // and five books yields pos "3" and five top books.
                    if (obj is String) {
                        pos = obj
                    } else {
                        pos = if (obj is StoreRecommend) {
                            books.addAll(obj.books)
                            val topSize = books.size
                            obj.posId.toString()
                        } else {
                            "0"
                        }
                    }
                    // Books without a cover get an empty vert string instead of null.
                    val topBooks = books.map {
                        BookDetailTopBook(
                                vert = it.cover?.vert ?: "",
                                id = it.id
                        )
                    }

                    val viewPagerInfoData = BookDetailViewPagerInfo(
                        bookId = bookId,
                        topBooks = topBooks
                    )
                    // The cache entry is written before the activity starts, keyed by the same pos
                    // that is passed below as an Int.
                    BookCache.putBook(pos, viewPagerInfoData)

                    // pos.toInt() requires the position to be numeric text; a non-numeric String
                    // payload throws NumberFormatException here.
                    BookDetailActivity.navigator.start(fragment.requireContext(), bookId, "home", pos.toInt())
                    // Missing sensor data reports index 0 for both group and page, with a null
                    // recommend id.
                    SensorsAnalytics.trackItemClick(sensorData?.indexInGroup ?: 0, sensorData?.indexInPage ?: 0,
                            sensorData?.recommendId, "home", bookId = bookId)
                }
                // This runs independently of the payload check, so a non-null key is reported even
                // when data is not a Pair.
                if (key != null) {
                    e_2.z(key, "home")
                }
            }
            // Operation banner
            5 -> {
                if (data is ActOperation) {
                    val isLogin = UrlRouter().openUrl(fragment.requireContext(), data.url, "home")

                    // event_banner_click is sent only when routing succeeded, while banner_click
                    // and bannerClick below are logged in either case.
                    if (isLogin) AnalyticsRegistry.mFbLogger.logEvent(
                        "event_banner_click",
                        bundleOf(Pair("position", "21"), Pair("event_id", data.id.toString()))
                    )

                    if (!isLogin) fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java).apply {
                        putExtra("source_page", "home")
                    })
                    AnalyticsRegistry.mFbLogger.logEvent("banner_click", bundleOf(Pair("position", "home_text")))
                    AnalyticsRegistry.mAnalytics.bannerClick("home_text")
                }
            }
            // Topic or recommend banner
            6 -> {
                // Topic and StoreRecommendBanner are checked separately; Topic banners pass empty
                // event and group ids to trackBannerClick.
                if (data is Topic) {
                    val isLogin = UrlRouter().openUrl(fragment.requireContext(), data.link, "home")
                    SensorsAnalytics.trackBannerClick(data.id, data.popPosition, "","")
                    if (!isLogin) fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java).apply {
                        putExtra("source_page", "home")
                    })
                }
                if (data is StoreRecommendBanner) {
                    val isLogin = UrlRouter().openUrl(fragment.requireContext(), data.appLink, "home")
                    AnalyticsRegistry.mFbLogger.logEvent("banner_click", bundleOf(Pair("position", "home_recommend")))
                    AnalyticsRegistry.mAnalytics.bannerClick("home_recommend")
                    SensorsAnalytics.trackBannerClick(data.id, data.popPosition, data.eventId, data.groupId)
                    if (!isLogin) fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java).apply {
                        putExtra("source_page", "home")
                    })
                }
            }
            // Recommend banner
            7 -> {
                // Same handling as the StoreRecommendBanner branch of case 6.
                if (data is StoreRecommendBanner) {
                    val isLogin = UrlRouter().openUrl(fragment.requireContext(), data.appLink, "home")
                    AnalyticsRegistry.mFbLogger.logEvent("banner_click", bundleOf(Pair("position", "home_recommend")))
                    AnalyticsRegistry.mAnalytics.bannerClick("home_recommend")
                    SensorsAnalytics.trackBannerClick(data.id, data.popPosition, data.eventId, data.groupId)
                    if (!isLogin) fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java).apply {
                        putExtra("source_page", "home")
                    })
                }
            }
            // Guess-you-like tag
            8 -> {
                if (data != null) {
                    // Navigation needs a Pair of two Strings, but the tag click is logged for any
                    // non-null payload.
                    if (data is Pair<*, *>) TagBookListActivity.navigator.navigate(fragment.requireContext(), data.first as String, data.second as String)
                    AnalyticsRegistry.mFbLogger.logEvent("home_guess_tag_click")
                    AnalyticsRegistry.mAnalytics.homeGuessTagClick()
                }
            }
            // Tags
            9 -> {
                (data as? String)?.let { link ->
                    UrlRouter().openUrl(fragment.requireContext(), link, "home")
                }
                // Logged even when the payload is not a String and no link was opened.
                AnalyticsRegistry.mFbLogger.logEvent("tags_click", bundleOf(Pair("position", "home")))
                AnalyticsRegistry.mAnalytics.tagsClick("home")
            }
            // Channel
            10 -> {
                // The payload is Pair(link, channel name), and each part is used only if it is a
                // String, so a name can be logged without a link and the reverse. Unlike the
                // banner cases, there is no login fallback.
                if (data is Pair<*, *>) {
                    val link = data.first
                    if (link is String) {
                        UrlRouter().openUrl(fragment.requireContext(), link, "home")
                    }
                    val channelName = data.second
                    if (channelName is String) {
                        AnalyticsRegistry.mFbLogger.logEvent("home_channel_click", bundleOf(Pair("name", channelName)))
                        AnalyticsRegistry.mAnalytics.homeChannelClick(channelName)
                    }
                }
            }
        }
    }
}
