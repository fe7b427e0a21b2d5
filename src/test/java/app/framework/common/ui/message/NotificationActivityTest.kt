package app.framework.common.ui.message

import android.view.View
import app.framework.common.injection.RepositoryProvider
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
 * Message centre (J63): the notification link opens the inbox, whose System entry opens the system
 * list with the welcome message the backend gave the new account.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest : AppTest() {

    @Test
    fun theSystemListShowsTheWelcomeMessage() {
        val email = "messages@reader.example"
        val auth = RepositoryProvider.createAuthRepository()
        auth.register(email, "login").blockingGet()
        auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
        AppTestHost.idleUntil { RepositoryProvider.isLoggedIn() }

        val inbox = AppTestHost.open<NotificationActivity>("ficcaopop://navigator/notification")
        assertTrue(AppTestHost.idleUntil { inbox.findViewById<View>(R.id.tv_system_unread)?.isShown == true })
        inbox.findViewById<View>(R.id.cl_system)!!.performClick()
        val system = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(inbox).nextStartedActivity)
            .setup().get()

        assertTrue(AppTestHost.idleUntil { "Welcome" in AppTestHost.texts(system) })
    }
}
