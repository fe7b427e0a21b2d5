package app.framework.common.ui.bookdetail.topfans

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.giftwall.GiftWallActivity
import app.framework.common.ui.gift.giftwall.GiftWallFragment
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * Top fans: after a reader's gift, the detail's top-fans row opens the ranking with that reader; the gift
 * wall, opened from the detail's gifts, lists every gift of the book, page after page.
 */
class TopFansActivityTest : AppTest() {

    @Test
    fun aReadersGiftPutsThemAmongTheTopFans() {
        MoneySteps.logIn("noor@detail.example", 100)
        (RepositoryProvider.createBookRepository() as BookDataRepository).removeBookFromShelf(101, 162).blockingAwait()
        val detail = DetailSteps.openBook()

        DetailSteps.row(detail) { it.id == R.id.iv_look_all }.performClick()
        val fans = AppTestHost.next<TopFansActivity>(detail)

        assertTrue(AppTestHost.idleUntil { "noor" in AppTestHost.texts(fans) })
    }

    /** Seventeen gifts, more than a page of 15: the gift wall, scrolled to its end, lists them all. */
    @Test
    fun theGiftWallListsEveryGiftPageAfterPage() {
        MoneySteps.logIn("ines@detail.example", 1700)
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        repeat(17) { books.removeBookFromShelf(101, 162).blockingAwait() }
        val detail = DetailSteps.openBook()
        detail.requireViewById<View>(R.id.send_gift).performClick()
        val info = { AppTestHost.dialogOf<GiftsPackVoteFragmentDialog>(detail)?.findViewById<View>(R.id.send_gift_info) }
        assertTrue(AppTestHost.idleUntil { info()?.isShown == true })
        info()!!.performClick()
        val wall = AppTestHost.next<GiftWallActivity>(detail)
        val fragment = wall.supportFragmentManager.fragments.filterIsInstance<GiftWallFragment>().first()
        val list = wall.requireViewById<RecyclerView>(R.id.gift_list_rv)

        // Scrolled to the end until the wall says there is no more (a page of 15, then the rest).
        assertTrue(AppTestHost.idleUntil {
            if (fragment.adapter.itemCount > 0) list.scrollToPosition(fragment.adapter.itemCount - 1)
            "No more data" in AppTestHost.texts(list)
        })
        assertEquals(MoneySteps.gifts(101), fragment.adapter.data.size)
    }
}
