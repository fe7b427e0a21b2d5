package app.framework.common.ui.reader

import android.graphics.RectF
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Unlocking a paid chapter: a signed-in reader taps the unlock button on the locked page; the
 * backend refuses while the wallet can't pay and takes the chapter's price from it once it can; a
 * chapter opened by its link that the wallet can't pay for offers coins instead (another book's
 * coupons don't count); auto-unlock, ticked on a paid chapter, is kept for the book, and a later
 * reader's More shows it and turns it off.
 */
class ChapterUnlockTest : AppTest() {

    @Test
    fun theUnlockButtonPaysForTheChapterAndIsRefusedWithoutCoins() {
        val email = "unlock@reader.example"
        val backend = AppTestHost.backend
        AppTestHost.logIn(email)
        val openLocked = {
            AppTestHost.readerPage(AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101004")) { it.unlockItem != null }
        }
        val tap = { page: BookPageView2, button: RectF -> AppTestHost.touch(page, button.centerX(), button.centerY()) }

        // The wallet was spent elsewhere after the page showed the price: the backend refuses.
        val page = openLocked()
        backend.setWallet(email, 0, 0)
        val panel = page.unlockItem!!.unlockDrawable!!
        tap(page, panel.autoUnlockHitRect) // this chapter only, no auto-unlock
        tap(page, panel.chapterButtonRect)
        assertTrue(AppTestHost.idleUntil { page.unlockItem?.unlockDrawable?.coins == 0 && page.unlockItem?.unlockDrawable?.gems == 0 })
        assertFalse("It did not threaten" in page.chapterItem!!.content)

        // Topped up, the reader comes back to the chapter and unlocks it.
        backend.setWallet(email, 20, 0)
        val paid = openLocked()
        tap(paid, paid.unlockItem!!.unlockDrawable!!.chapterButtonRect)
        assertTrue(AppTestHost.idleUntil { "It did not threaten" in paid.chapterItem!!.content })
        assertArrayEquals(intArrayOf(5, 0), backend.wallet(email))

        // Opened by its link with too few coins (5 of 10), a chapter offers coins, though the user holds
        // coupons for another book: the payment sheet opens.
        backend.giveCoupons(email, 102, 20)
        val short = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/777/777003")
        val shortPage = AppTestHost.readerPage(short) { it.unlockItem?.unlockDrawable?.getCoinsButtonRect?.isEmpty == false }
        tap(shortPage, shortPage.unlockItem!!.unlockDrawable!!.getCoinsButtonRect)
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<PaymentDialogFragment>(short) != null })

        // Auto-unlock, ticked as the panel starts, was kept when 101004 was unlocked: a reader opened on the
        // book later asks no more for its next paid chapter and unlocks it with the coins.
        backend.setWallet(email, 15, 0)
        val later = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101005")
        AppTestHost.readerPage(later) { it.chapterItem?.content?.contains("streets were full") == true }
        assertArrayEquals(intArrayOf(0, 0), backend.wallet(email))

        // Its More dialog shows the kept choice on, and one tap turns it off and keeps that.
        later.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        val more = { later.supportFragmentManager.findFragmentByTag("IssueReportDialog")?.takeIf { it.isResumed }?.requireView() }
        assertTrue(AppTestHost.idleUntil { more() != null })
        val switch = more()!!.requireViewById<CompoundButton>(R.id.reader_auto_unlock)
        assertTrue(switch.isChecked)
        switch.performClick()
        val store = RepositoryProvider.store
        assertTrue(AppTestHost.idleUntil { !switch.isChecked && !store.localProvider.getReadRecord(store.userId, 101).autoSubscribe })
    }
}
