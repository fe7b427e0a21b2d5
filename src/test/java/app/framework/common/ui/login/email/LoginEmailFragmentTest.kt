package app.framework.common.ui.login.email

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Email-code log-in: from the Me tab a visitor's tap on the header asks for a log-in; the
 * email step mails a code, a wrong code is refused with the inline tip, the mailed one logs in and
 * the Me tab then shows the account. Resend comes back each time the countdown runs out.
 */
class LoginEmailFragmentTest : AppTest() {

    /** From the Me tab [main] to the code step for [email], once the code is mailed: the log-in screen and its code step. */
    private fun codeStep(main: Activity, email: String): Pair<LoginActivity, () -> View?> {
        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val login = AppTestHost.next<LoginActivity>(main)
        login.requireViewById<View>(R.id.login_email).performClick()
        AppTestHost.idleUntil { login.findViewById<View?>(R.id.edit_email)?.isShown == true }
        login.requireViewById<EditText>(R.id.edit_email).setText(email)
        AppTestHost.tap(login.requireViewById(R.id.btn_continue))
        val verify = { login.supportFragmentManager.findFragmentByTag("LoginEmailVerifyCodeFragment")?.view }
        assertTrue(AppTestHost.idleUntil { verify() != null && AppTestHost.backend.lastEmailCode(email) != null })
        return login to verify
    }

    @Test
    fun aWrongCodeIsRefusedAndTheMailedCodeLogsIn() {
        val email = "ines@reader.example"
        val main = AppTestHost.meTab()
        val (login, verify) = codeStep(main, email)
        val code = AppTestHost.backend.lastEmailCode(email)

        verify()!!.requireViewById<EditText>(R.id.edit_email_code).setText(if (code == "00000") "11111" else "00000")
        AppTestHost.tap(verify()!!.requireViewById(R.id.btn_sign_in))
        assertTrue(AppTestHost.idleUntil { verify()!!.requireViewById<View>(R.id.tv_code_error_tips).isShown })
        verify()!!.requireViewById<EditText>(R.id.edit_email_code).setText(code)
        AppTestHost.tap(verify()!!.requireViewById(R.id.btn_sign_in))

        assertTrue(AppTestHost.idleUntil { login.isFinishing })
        assertTrue(AppTestHost.idleUntil { "ID: ${RepositoryProvider.getStoreStatus()}" in AppTestHost.texts(main) })
    }

    @Test
    fun resendComesBackAfterEachCountdown() {
        val (_, verify) = codeStep(AppTestHost.meTab(), "ivo@reader.example")
        val resend = { verify()!!.requireViewById<View>(R.id.btn_resend) }
        assertFalse(resend().isEnabled)
        // The 60 s countdown runs out on the app's own clock; a resend starts it again, and it runs out again.
        val countdown = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)) }
        countdown()
        AppTestHost.tap(resend())
        assertFalse(resend().isEnabled)
        countdown()
        assertTrue(resend().isEnabled)
    }
}
