package app.framework.common.ui.gift

import android.view.View
import android.widget.TextView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.MoneySteps

/** Gifts (J27): the detail's gift button opens the gifts; sending the first one takes its 100 coins. */
class GiftsPackVoteFragmentDialogTest : AppTest() {

    @Test
    fun sendingAGiftFromTheDetailSpendsItsCoins() {
        val email = "sol@detail.example"
        MoneySteps.logIn(email, 150)
        RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet()
        val detail = DetailSteps.openBook()

        detail.requireViewById<View>(R.id.send_gift).performClick()
        val send = { AppTestHost.dialogOf<GiftsPackVoteFragmentDialog>(detail)?.findViewById<TextView>(R.id.dialog_reward_commit) }
        assertTrue(AppTestHost.idleUntil { send()?.text == detail.getString(R.string.send_gift_dia) })
        send()!!.performClick()

        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.wallet(email)!!.contentEquals(intArrayOf(50, 0)) })
    }
}
