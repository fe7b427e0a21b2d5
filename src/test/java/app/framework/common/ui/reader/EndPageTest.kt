package app.framework.common.ui.reader

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import app.framework.common.ui.reader.end.EndActivity
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The book's end page (J38): turning past the last page of a book opens the end page, which loads
 * the book from the backend and shows its name.
 */
@RunWith(RobolectricTestRunner::class)
class EndPageTest : AppTest() {

    @Test
    fun turningPastTheLastPageOpensTheEndPageOfTheBook() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/104/104003")
        val page = activity.requireViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(AppTestHost.idleUntil { page.chapterItem?.index == 104003 })

        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, page.width - 1f, page.height / 3f, 0))
        // The end page, among what the reader starts (the last started is handed out first).
        var started: Intent? = null
        assertTrue(AppTestHost.idleUntil {
            while (started == null) started = (shadowOf(activity).nextStartedActivity ?: break).takeIf { it.component?.className == EndActivity::class.java.name }
            started != null
        })
        val end = Robolectric.buildActivity(EndActivity::class.java, started).setup().get()
        assertTrue(AppTestHost.idleUntil { "The Quiet Room at Ashcombe" in AppTestHost.texts(end) })
    }
}
