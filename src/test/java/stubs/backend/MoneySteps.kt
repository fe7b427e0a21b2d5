package stubs.backend

import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.reader.ReaderActivity
import billing.PurchaseInfo
import billing.PurchaseResult
import group.deny.platform_api.payment.StandInStore
import group.deny.platform_api.payment.model.ActionStatus
import host.AppTestHost

/**
 * What the wallet, payment, rewards and ads tests share: a look at the user's coins and orders in the
 * stub backend (in its package, for its state), and the ways to a purchase.
 */
object MoneySteps {
    private fun user(email: String) = AppTestHost.backend.state.users.values.first { it.email == email }

    fun coins(email: String) = user(email).coin

    fun bonus(email: String) = user(email).premium

    /** The statuses of the user's orders (0 unpaid, 1 paid), oldest first. */
    fun orders(email: String) = AppTestHost.backend.state.orders.values
        .filter { it["user_id"] == user(email).id }.map { it["order_status"] }

    /** The gifts [bookId] has been given, on the backend's gift wall. */
    fun gifts(bookId: Int) = AppTestHost.backend.state.gifts.count { it["book_id"] == bookId }

    /** Test-only: a membership, as only a verified subscription (never the billing stand-in) would give. */
    fun makeMember(email: String) {
        user(email).vipExpiry = State.now() + 86_400
    }

    /** [email] logged in with [coins] and no bonus coins in the wallet. */
    fun logIn(email: String, coins: Int) {
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, coins, 0)
    }

    /** Purchases the store took since the test set it to paid. */
    var purchases = 0

    /**
     * [email], logged in with an empty wallet, taps the 500 coins on the top-up screen; with [paid] the
     * store takes the money (test-only, as only a test may set it to).
     */
    fun buy(email: String, paid: Boolean): PayActivity {
        logIn(email, 0)
        if (paid) storePays(email)
        val pay = AppTestHost.open<PayActivity>("ficcaopop://navigator/pay")
        check(AppTestHost.idleUntil { "$4.99" in AppTestHost.texts(pay) })
        AppTestHost.tap(pay.window.decorView, "500")
        return pay
    }

    /** Test-only: the store takes the money for [email]'s purchases (as only a test may set it to). */
    fun storePays(email: String) {
        StandInStore.purchaseAnswer = { sku, _ ->
            purchases++
            PurchaseResult(ActionStatus.SUCCESS, sku, PurchaseInfo(sku, "token-$email", "order-$email", "googleplay", false))
        }
    }

    /** The store's answer to an unpaid purchase shows. */
    fun refused() = AppTestHost.dialog { AppTestHost.texts(it.window!!.decorView).any { "did not take the payment" in it } } != null

    /** The payment sheet that "get coins" opens on a locked chapter that [email]'s empty wallet can't pay for, with its products. */
    fun openSheet(email: String): ReaderActivity {
        logIn(email, 0)
        val reader = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101004")
        val page = AppTestHost.readerPage(reader) { it.unlockItem?.unlockDrawable?.getCoinsButtonRect?.isEmpty == false }
        val button = page.unlockItem!!.unlockDrawable!!.getCoinsButtonRect
        AppTestHost.touch(page, button.centerX(), button.centerY())
        check(AppTestHost.idleUntil { AppTestHost.dialogOf<PaymentDialogFragment>(reader)?.let { "$0.99" in AppTestHost.texts(it) } == true })
        return reader
    }
}
