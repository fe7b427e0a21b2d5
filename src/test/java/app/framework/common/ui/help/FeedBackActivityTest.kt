package app.framework.common.ui.help

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.feedback.preview.PreviewActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Help centre and my feedback: from the Me tab's help centre, "my feedback" leads to the form;
 * what the user sends there, with an image, is then listed under "my feedback", and its detail previews
 * the image tapped.
 */
class FeedBackActivityTest : AppTest() {

    @Test
    fun sentFeedbackIsListedUnderMyFeedback() {
        val main = AppTestHost.meTab("helpme@reader.example")
        // The account is known to the app once its user info has come in (as the Me tab shows it).
        assertTrue(AppTestHost.idleUntil { RepositoryProvider.hasStatusTwo() })
        main.findViewById<View>(R.id.help_center)!!.performClick()
        val help = AppTestHost.next<FeedBackActivity>(main)
        help.findViewById<View>(R.id.feedback_action_mine)!!.performClick()
        val list = AppTestHost.next<Activity>(help)
        assertTrue(list.javaClass.name, AppTestHost.idleUntil { list.findViewById<View>(R.id.feed_header_text)?.isShown == true })
        list.findViewById<View>(R.id.feed_header_text)!!.performClick()
        val form = AppTestHost.next<Activity>(list)

        val text = "The chapter list of my book does not scroll."
        // Submit reads as its state: its ground changes when a text makes it usable.
        val submit = form.findViewById<TextView>(R.id.feed_back_submit)!!
        val ground = { (submit.background?.current as? GradientDrawable)?.color?.defaultColor }
        val disabled = ground()
        assertFalse(submit.isEnabled)
        form.findViewById<EditText>(R.id.feed_back_edit_input)!!.setText(text)
        assertTrue(submit.isEnabled && ground() != disabled)
        // An image picked from the gallery (the add entry asks the picker for one) goes with it.
        shadowOf(form.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val images = form.findViewById<RecyclerView>(R.id.img_grid)!!
        assertTrue(AppTestHost.idleUntil { images.childCount > 0 })
        AppTestHost.tap(images.getChildAt(0))
        val image = File(form.cacheDir, "screen.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertTrue(AppTestHost.idleUntil { "1/4" in AppTestHost.texts(form) })
        // A second image: the app sends both under one part name, and both are kept.
        assertTrue(AppTestHost.idleUntil { images.childCount > 1 })
        AppTestHost.tap(images.getChildAt(1))
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertTrue(AppTestHost.idleUntil { "2/4" in AppTestHost.texts(form) })
        form.findViewById<View>(R.id.feed_back_submit)!!.performClick()
        assertTrue(AppTestHost.idleUntil { form.isFinishing })

        help.findViewById<View>(R.id.feedback_action_mine)!!.performClick()
        val again = AppTestHost.next<Activity>(help)
        assertTrue(AppTestHost.idleUntil { text in AppTestHost.texts(again) && again.findViewById<View>(R.id.user_feed_img_two)?.isShown == true })
        // Its detail shows no reply row while none came (an empty one would be dated 1970).
        AppTestHost.tap(again.window.decorView, text)
        val detail = AppTestHost.next<Activity>(again)
        assertTrue(AppTestHost.idleUntil { text in AppTestHost.texts(detail) } && AppTestHost.texts(detail).none { "1970" in it })
        // A tap on one of its images opens the preview on that image.
        for ((slot, page) in listOf(R.id.feedback_detail_image_1 to 0, R.id.feedback_detail_image_2 to 1)) {
            AppTestHost.tap(AppTestHost.find(detail.window.decorView) { it.id == slot }!!)
            val preview = AppTestHost.next<PreviewActivity>(detail)
            assertEquals(page, preview.requireViewById<ViewPager>(R.id.preview_page).currentItem)
        }

        // A second thread: the list, paged by the last row's feed id, shows each thread once.
        again.findViewById<View>(R.id.feed_header_text)!!.performClick()
        val second = AppTestHost.next<Activity>(again)
        second.findViewById<EditText>(R.id.feed_back_edit_input)!!.setText("The font size does not change.")
        second.findViewById<View>(R.id.feed_back_submit)!!.performClick()
        assertTrue(AppTestHost.idleUntil { second.isFinishing })
        help.findViewById<View>(R.id.feedback_action_mine)!!.performClick()
        val both = AppTestHost.next<Activity>(help)
        assertTrue(AppTestHost.idleUntil { "The font size does not change." in AppTestHost.texts(both) })
        val rows = both.findViewById<RecyclerView>(R.id.user_feed_list)!!
        rows.scrollBy(0, 10_000)
        assertTrue(AppTestHost.idleUntil { "No more data" in AppTestHost.texts(both) })
        // The two threads and the end row.
        assertEquals(3, rows.adapter!!.itemCount)
    }
}
