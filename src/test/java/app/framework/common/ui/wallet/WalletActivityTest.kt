package app.framework.common.ui.wallet

import android.widget.TextView
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Wallet: from the program's start, the Me tab's balance opens the wallet, which shows the
 * account's balances from the backend (a new account: no coins, its 30 welcome bonus coins).
 */
class WalletActivityTest : AppTest() {

    @Test
    fun theMeTabsBalanceOpensTheWalletWithTheAccountsBalances() {
        val main = AppTestHost.meTab("wallet@money.example")

        AppTestHost.tap(main.requireViewById(R.id.balance_detail))
        val wallet = AppTestHost.next<WalletActivity>(main)

        assertTrue(AppTestHost.texts(wallet).toString(),
            AppTestHost.idleUntil { wallet.findViewById<TextView?>(R.id.tv_voucher_value)?.text?.toString() == "30" })
    }
}
