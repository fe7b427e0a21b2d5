package app.framework.common.ui.help

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.framework.common.injection.RepositoryProvider
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Help centre and my feedback (J64): from the Me tab's help centre, "my feedback" leads to the form;
 * what the user sends there is then listed under "my feedback".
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
        form.findViewById<EditText>(R.id.feed_back_edit_input)!!.setText(text)
        form.findViewById<View>(R.id.feed_back_submit)!!.performClick()
        assertTrue(AppTestHost.idleUntil { form.isFinishing })

        help.findViewById<View>(R.id.feedback_action_mine)!!.performClick()
        val again = AppTestHost.next<Activity>(help)
        assertTrue(AppTestHost.idleUntil { text in AppTestHost.texts(again) })
        // Its detail shows no reply row while none came (an empty one would be dated 1970).
        AppTestHost.tap(again.window.decorView, text)
        val detail = AppTestHost.next<Activity>(again)
        assertTrue(AppTestHost.idleUntil { text in AppTestHost.texts(detail) } && AppTestHost.texts(detail).none { "1970" in it })
    }
}
