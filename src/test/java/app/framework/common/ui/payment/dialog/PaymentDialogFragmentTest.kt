package app.framework.common.ui.payment.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import app.framework.common.ui.reader.ReaderActivity
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.MoneySteps

/**
 * The in-context payment sheet (J56): on a locked chapter the wallet can't pay for, "get coins"
 * opens the sheet over the reader with the store's products; paying for the one picked ends
 * unpaid with the store's answer shown.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentDialogFragmentTest : AppTest() {

    @Test
    fun getCoinsOnALockedChapterOpensTheSheetWhosePurchaseEndsUnpaid() {
        val email = "sheet@money.example"
        AppTestHost.logIn(email)
        AppTestHost.backend.setWallet(email, 0, 0) // too little for the chapter: the page offers coins
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101/101004")
        val page = activity.requireViewById<BookPageView2>(R.id.reader_page_view)
        val button = { page.unlockItem?.unlockDrawable?.getCoinsButtonRect }
        assertTrue(AppTestHost.idleUntil {
            page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
            button()?.isEmpty == false
        })
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, button()!!.centerX(), button()!!.centerY(), 0))

        val reader = activity.supportFragmentManager.findFragmentByTag("ReaderFragment")!!
        val sheet = { (reader.childFragmentManager.findFragmentByTag("PaymentDialogFragment") as? PaymentDialogFragment)?.dialog?.window?.decorView }
        assertTrue(AppTestHost.idleUntil { sheet()?.let { "$0.99" in AppTestHost.texts(it) } == true })
        AppTestHost.tap(sheet()!!, "100")
        val pay = activity.getString(R.string.pay_dia_confirm_and_pay, "$0.99")
        assertTrue(AppTestHost.idleUntil { pay in AppTestHost.texts(sheet()!!) })
        AppTestHost.tap(sheet()!!, pay)

        assertTrue(AppTestHost.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && AppTestHost.texts(it.window!!.decorView).any { "did not take the payment" in it } }
        })
        assertEquals(listOf(0), MoneySteps.orders(email))
    }
}
