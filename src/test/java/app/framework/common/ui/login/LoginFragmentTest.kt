package app.framework.common.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.framework.common.injection.RepositoryProvider
import com.ficcaopop.com.R
import host.AccountSteps
import host.AppTestHost
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Social log-in and the login-expired alert (J48): the backend ends the session, the Me tab's next
 * request is refused, the alert asks for a new log-in, and the log-in screen's Facebook button logs
 * in a new account with the token Facebook's login screen hands back.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @Test
    fun anExpiredSessionLeadsToAFacebookLogIn() {
        val email = "lena@reader.example"
        AccountSteps.logIn(email)
        val expiredUser = RepositoryProvider.getStoreStatus()
        AppTestHost.backend.expireSessions(email)
        AccountSteps.startOnMeTab()
        val alert = AccountSteps.next<LoginExpiredAlertActivity>(RuntimeEnvironment.getApplication())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = AccountSteps.next<LoginActivity>(alert)
        login.requireViewById<View>(R.id.login_facebook).performClick()
        AccountSteps.facebookAccepts(login, "fb-token-lena")

        assertTrue(AppTestHost.idleUntil { login.isFinishing })
        assertTrue(RepositoryProvider.getStoreStatus() > 0)
        assertNotEquals(expiredUser, RepositoryProvider.getStoreStatus())
        shadowOf(alert).receiveResult(Intent(alert, LoginActivity::class.java), Activity.RESULT_OK, null)
        assertTrue(alert.isFinishing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}
