/*
 * Checks two share paths and what each hands to other apps. On the book detail, the toolbar's
 * share item opens ShareDialogFragment, and its others button starts an activity. From the reader
 * of book 104, the end page's share control starts a chooser. In both cases the intent for other
 * apps is unwrapped from the started activity's EXTRA_INTENT. The second test renames the book
 * first so its title carries an email address.
 */
package app.framework.common.ui.share

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.end.EndActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.StoreSteps

/** Sharing: Share on the detail's toolbar fetches the book's share link and hands it to other apps. */
class ShareDialogFragmentTest : AppTest() {

    @Test
    fun sharingTheBookSendsItsLinkToOtherApps() {
        val detail = DetailSteps.openBook()

        // performIdentifierAction runs the share item's handler directly, without opening the
        // toolbar's overflow menu.
        detail.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_book_detail_share, 0)
        val share = { AppTestHost.dialogOf<ShareDialogFragment>(detail) }
        assertTrue(AppTestHost.idleUntil { share() != null })
        share()!!.requireViewById<android.view.View>(R.id.btn_others).performClick()

        val sent = shadowOf(detail).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/book/101?share_type=1"))
    }

    @Test
    fun sharingFromTheEndPageMasksAnEmailInTheTitle() {
        // The rename comes before the reader opens, so the end page loads the changed title.
        StoreSteps.renameBook(104, "Write to ann@mail.example")
        val reader = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/104/104003")
        val page = AppTestHost.readerPage(reader) { it.chapterItem?.index == 104003 }
        // The touch at the right edge, a third of the way down, turns forward; from this chapter
        // it leads to EndActivity.
        AppTestHost.touch(page, page.width - 1f, page.height / 3f)
        val end = AppTestHost.next<EndActivity>(reader)

        val share = { AppTestHost.find(end.window.decorView) { it.id == R.id.end_book_share } }
        assertTrue(AppTestHost.idleUntil { share() != null })
        AppTestHost.tap(share()!!)

        // Peeking waits for the chooser without consuming it, so the next line can still take it.
        assertTrue(AppTestHost.idleUntil { shadowOf(end).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        val sent = shadowOf(end).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Write to ann@***.example", sent.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
