package app.framework.common.ui.gift

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/**
 * Gifts: the detail's gift button opens the gifts; sending the first one takes its 100 coins, and
 * the gifts opened again ask for a top-up with the 50 coins left.
 */
class GiftsPackVoteFragmentDialogTest : AppTest() {

    @Test
    fun sendingAGiftFromTheDetailSpendsItsCoins() {
        val email = "sol@detail.example"
        MoneySteps.logIn(email, 150)
        RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet()
        val screen = AppTestHost.opened<BookDetailActivity>("ficcaopop://navigator/novel/detail/101")
        var detail = screen.get()
        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in AppTestHost.texts(detail) })

        detail.requireViewById<View>(R.id.send_gift).performClick()
        val send = { AppTestHost.dialogOf<GiftsPackVoteFragmentDialog>(detail)?.findViewById<TextView>(R.id.dialog_reward_commit) }
        assertTrue(AppTestHost.idleUntil { send()?.text == detail.getString(R.string.send_gift_dia) })
        // A turn of the screen keeps the gifts open, ready to send.
        detail = screen.recreate().get()
        assertTrue(AppTestHost.idleUntil { send()?.text == detail.getString(R.string.send_gift_dia) })
        send()!!.performClick()

        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.wallet(email)!!.contentEquals(intArrayOf(50, 0)) })

        // The gifts opened again know the 50 coins left: a gift picked is highlighted, and it asks for a top-up.
        detail.requireViewById<View>(R.id.send_gift).performClick()
        assertTrue(AppTestHost.idleUntil { send()?.text == detail.getString(R.string.get_coins_dia) })
        val gifts = AppTestHost.dialogOf<GiftsPackVoteFragmentDialog>(detail)!!.requireViewById<RecyclerView>(R.id.dialog_reward_rv)
        gifts.getChildAt(1).requireViewById<View>(R.id.item_reward_view).performClick()
        assertTrue(AppTestHost.idleUntil { gifts.getChildAt(1).requireViewById<View>(R.id.item_reward_selected).isShown })
        assertFalse(gifts.getChildAt(0).requireViewById<View>(R.id.item_reward_selected).isShown)
        send()!!.performClick()
        assertTrue(AppTestHost.idleUntil { AppTestHost.fragments(detail).any { it is PaymentDialogFragment } })
    }
}
