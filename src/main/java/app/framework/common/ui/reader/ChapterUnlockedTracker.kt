/*
 * Records a chapter unlock in three steps. It logs a spent-credits event with the book ID,
 * increments a stored unlock counter, and sends an unlock_content event with chapter details and
 * the price.
 */
package app.framework.common.ui.reader

import app.chapter.ChapterReady
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject

class ChapterUnlockedTracker(private val readerFragment: ReaderFragment) : (ChapterReady) -> Unit {

    override fun invoke(chapterReady: ChapterReady) {
        val book_id = chapterReady.bookId
        AnalyticsRegistry.mFbLogger.logEvent(
            "fb_mobile_spent_credits",
            androidx.core.os.bundleOf("fb_content_type" to "product", "fb_content_id" to book_id)
        )
        AnalyticsRegistry.userActionPreferences.run {
            val count = getInt("chapter_unlock_count", 0)
            // This is a read-increment-write on the preferences, and apply() saves asynchronously.
            // A missing key counts from 0, so the first unlock stores 1.
            edit().putInt("chapter_unlock_count", count + 1)
                .apply()
        }
        val detail = chapterReady.content
        val prev = detail.prevChapter
        // The chapter counts as first locked when it is VIP and the previous chapter is absent or
        // has vip 0. For example, previous vip 0 and this vip 1 gives true.
        val is_first_locked = detail.vip == 1 && (prev == null || prev.vip == 0)
        val is_last_chapter = detail.nextChapter == null
        val chapter_code = detail.chapterCode
        val chapter_id = chapterReady.chapterId
        val price = chapterReady.unlockPrice
        val properties = JSONObject()
        properties.put("book_id", book_id)
        properties.put("is_first_locked", is_first_locked)
        properties.put("is_last_chapter", is_last_chapter)
        properties.put("chapter_code", chapter_code)
        properties.put("chapter_id", chapter_id)
        properties.put("\$is_first_time", true)
        properties.put("is_batch", false)
        properties.put("price", price)
        SensorsAnalytics.sensorsDataApi?.track("unlock_content", properties)
    }
}
