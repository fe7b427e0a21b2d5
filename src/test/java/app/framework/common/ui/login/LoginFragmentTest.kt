package app.framework.common.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.framework.common.injection.RepositoryProvider
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Social log-in and the login-expired alert: the backend ends the session, the Me tab's next
 * request is refused, the alert asks for a new log-in, and the log-in screen's Facebook button logs
 * in a new account with the token Facebook's login screen hands back; a visitor logs in from the Me
 * tab with the account Google's sign-in screen hands back.
 */
class LoginFragmentTest : AppTest() {

    @Test
    fun anExpiredSessionLeadsToAFacebookLogIn() {
        AppTestHost.logIn("lena@reader.example")
        val expiredUser = RepositoryProvider.getStoreStatus()
        AppTestHost.backend.expireSessions("lena@reader.example")
        AppTestHost.meTab()
        val alert = AppTestHost.next<LoginExpiredAlertActivity>(RuntimeEnvironment.getApplication())
        // The alert's own dialog: the backend's store pop-up may show on the main screen before or after it.
        val dialog = { AppTestHost.dialog { it is AlertDialog && AppTestHost.ownerOf(it) === alert } as AlertDialog? }
        assertTrue(AppTestHost.idleUntil { dialog() != null })
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = AppTestHost.next<LoginActivity>(alert)
        login.requireViewById<View>(R.id.login_facebook).performClick()
        AppTestHost.facebookAccepts(login, "fb-token-lena")

        assertTrue(AppTestHost.idleUntil { login.isFinishing })
        assertTrue(RepositoryProvider.getStoreStatus() > 0)
        assertNotEquals(expiredUser, RepositoryProvider.getStoreStatus())
        shadowOf(alert).receiveResult(Intent(alert, LoginActivity::class.java), Activity.RESULT_OK, null)
        assertTrue(alert.isFinishing)
    }

    @Test
    fun aVisitorLogsInWithGoogle() {
        val main = AppTestHost.meTab()
        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val login = AppTestHost.next<LoginActivity>(main)
        login.requireViewById<View>(R.id.login_google).performClick()
        AppTestHost.googleAccepts(login, "google-code-ada")

        assertTrue(AppTestHost.idleUntil { login.isFinishing })
        assertTrue(RepositoryProvider.getStoreStatus() > 0)
    }
}
