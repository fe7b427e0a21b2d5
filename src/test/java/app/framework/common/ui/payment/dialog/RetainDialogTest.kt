package app.framework.common.ui.payment.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.ReaderFragment
import com.ficcaopop.com.R
import group.deny.app.reader.BookPageView2
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The retention offer (J56): leaving the payment sheet opened from a locked chapter shows the
 * backend's offer, and its confirm asks once more.
 */
@RunWith(RobolectricTestRunner::class)
class RetainDialogTest : AppTest() {

    @Test
    fun closingThePaymentSheetShowsTheOffer() {
        // Robolectric's framework clock starts at the epoch, where DateUtils takes the offer's
        // once-a-day mark ("never", 0) for today; a device's clock is at the present.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val email = "retain@money.example"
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
        val reader = activity.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        val sheet = { reader.childFragmentManager.findFragmentByTag("PaymentDialogFragment") as? PaymentDialogFragment }
        // The sheet shows its products, and the offer it asked the backend for as it opened has come.
        assertTrue(AppTestHost.idleUntil {
            sheet()?.dialog?.window?.decorView?.let { "$0.99" in AppTestHost.texts(it) } == true && reader.retainViewModel.retainInfo != null
        })

        sheet()!!.dialog!!.onBackPressed()

        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogTexts(activity).containsAll(listOf("US$3.99", "20% off")) })
        val offer = { (reader.childFragmentManager.findFragmentByTag("retainDialog") as RetainDialog).dialog!!.window!!.decorView }
        AppTestHost.tap(offer().findViewById(R.id.tv_buy)!!)
        assertTrue(AppTestHost.idleUntil { reader.childFragmentManager.findFragmentByTag("RetainConfirmDialog")?.isResumed == true })
    }
}
