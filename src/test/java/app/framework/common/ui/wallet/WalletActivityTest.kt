package app.framework.common.ui.wallet

import android.view.View
import android.widget.TextView
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Wallet (J58): from the program's start, the Me tab's balance opens the wallet, which shows the
 * account's balances from the backend (a new account: no coins, its 30 welcome bonus coins).
 */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest : AppTest() {

    @Test
    fun theMeTabsBalanceOpensTheWalletWithTheAccountsBalances() {
        AppTestHost.logIn("wallet@money.example")
        val main = AppTestHost.startMain().get()
        main.findViewById<View?>(R.id.main_bottom_nav_mine)!!.performClick()
        assertTrue(AppTestHost.idleUntil { main.findViewById<View?>(R.id.balance_detail)?.isShown == true })

        main.findViewById<View?>(R.id.balance_detail)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()

        assertTrue(AppTestHost.texts(wallet).toString(),
            AppTestHost.idleUntil { wallet.findViewById<TextView?>(R.id.tv_voucher_value)?.text?.toString() == "30" })
    }
}
