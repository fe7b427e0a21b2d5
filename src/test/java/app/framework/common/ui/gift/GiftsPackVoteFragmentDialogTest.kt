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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gifts (J27): the detail's gift button opens the gifts; sending the first one takes its 100 coins. */
@RunWith(RobolectricTestRunner::class)
class GiftsPackVoteFragmentDialogTest : AppTest() {

    @Test
    fun sendingAGiftFromTheDetailSpendsItsCoins() {
        val email = "sol@detail.example"
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, 150, 0)
        RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet()
        val detail = DetailSteps.openBook()

        detail.requireViewById<View>(R.id.send_gift).performClick()
        var send: TextView? = null
        assertTrue(AppTestHost.idleUntil {
            val gifts = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<GiftsPackVoteFragmentDialog>().firstOrNull()?.dialog?.window?.decorView
            send = gifts?.let { AppTestHost.find(it) { v -> v.id == R.id.dialog_reward_commit } } as TextView?
            send?.text == detail.getString(R.string.send_gift_dia)
        })
        send!!.performClick()

        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.wallet(email)!!.contentEquals(intArrayOf(50, 0)) })
    }
}
