package app.framework.common.ui.message

import android.view.View
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Message centre (J63): the notification link opens the inbox, whose System entry opens the system
 * list with the welcome message the backend gave the new account.
 */
class NotificationActivityTest : AppTest() {

    @Test
    fun theSystemListShowsTheWelcomeMessage() {
        AppTestHost.logIn("messages@reader.example")
        val inbox = AppTestHost.open<NotificationActivity>("ficcaopop://navigator/notification")
        assertTrue(AppTestHost.idleUntil { inbox.findViewById<View>(R.id.tv_system_unread)?.isShown == true })
        inbox.findViewById<View>(R.id.cl_system)!!.performClick()
        val system = AppTestHost.next<NotificationActivity>(inbox)

        assertTrue(AppTestHost.idleUntil { "Welcome" in AppTestHost.texts(system) })
    }
}
