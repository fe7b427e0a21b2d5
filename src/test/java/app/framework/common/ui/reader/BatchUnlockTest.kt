package app.framework.common.ui.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.framework.common.ui.download.ChapterDownloadActivity
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Batch unlock (J36): the locked page's bulk button opens the chapter screen from that chapter on,
 * whose unlock button buys the chapters it offers, paid from the wallet in one go.
 */
@RunWith(RobolectricTestRunner::class)
class BatchUnlockTest : AppTest() {

    @Test
    fun theBulkButtonLeadsToBuyingTheOfferedChapters() {
        val email = "bulk@reader.example"
        val backend = AppTestHost.backend
        AppTestHost.logIn(email)
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101004")
        val page = activity.requireViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(AppTestHost.idleUntil { page.unlockItem != null })
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))

        val bulk = page.unlockItem!!.unlockDrawable!!.bulkButtonRect
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bulk.centerX(), bulk.centerY(), 0))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChapterDownloadActivity::class.java.name, started.component?.className)
        val chapters = Robolectric.buildActivity(ChapterDownloadActivity::class.java, started).setup().get()
        // The wallet (30 bonus coins) and the offer (the next chapter, 15 coins) have loaded.
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(chapters).containsAll(listOf("30", "15")) })
        chapters.requireViewById<View>(R.id.chapter_download_unlock).performClick()

        assertTrue(AppTestHost.idleUntil { backend.wallet(email)!!.contentEquals(intArrayOf(0, 15)) })
    }
}
