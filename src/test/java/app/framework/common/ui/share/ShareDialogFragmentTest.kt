package app.framework.common.ui.share

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import app.framework.common.ui.bookdetail.DetailSteps
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Sharing (J24): Share on the detail's toolbar fetches the book's share link and hands it to other apps. */
class ShareDialogFragmentTest : AppTest() {

    @Test
    fun sharingTheBookSendsItsLinkToOtherApps() {
        val detail = DetailSteps.openBook()

        detail.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_book_detail_share, 0)
        val share = { AppTestHost.dialogOf<ShareDialogFragment>(detail) }
        assertTrue(AppTestHost.idleUntil { share() != null })
        share()!!.requireViewById<android.view.View>(R.id.btn_others).performClick()

        val sent = shadowOf(detail).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/book/101?share_type=1"))
    }
}
