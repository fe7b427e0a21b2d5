package app.framework.common.ui.login.email

import android.view.View
import android.widget.EditText
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import com.ficcaopop.com.R
import host.AccountSteps
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Email-code log-in (J49): from the Me tab a visitor's tap on the header asks for a log-in; the
 * email step mails a code, a wrong code is refused with the inline tip, the mailed one logs in and
 * the Me tab then shows the account.
 */
@RunWith(RobolectricTestRunner::class)
class LoginEmailFragmentTest {

    @Test
    fun aWrongCodeIsRefusedAndTheMailedCodeLogsIn() {
        val email = "ines@reader.example"
        val main = AccountSteps.startOnMeTab()
        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val login = AccountSteps.next<LoginActivity>(main)
        login.requireViewById<View>(R.id.login_email).performClick()
        AppTestHost.idleUntil { login.findViewById<View?>(R.id.edit_email)?.isShown == true }
        login.requireViewById<EditText>(R.id.edit_email).setText(email)
        AccountSteps.tap(login.requireViewById(R.id.btn_continue))
        val verify = { login.supportFragmentManager.findFragmentByTag("LoginEmailVerifyCodeFragment")?.view }
        assertTrue(AppTestHost.idleUntil { verify() != null && AppTestHost.backend.lastEmailCode(email) != null })
        val code = AppTestHost.backend.lastEmailCode(email)

        verify()!!.requireViewById<EditText>(R.id.edit_email_code).setText(if (code == "00000") "11111" else "00000")
        AccountSteps.tap(verify()!!.requireViewById(R.id.btn_sign_in))
        assertTrue(AppTestHost.idleUntil { verify()!!.requireViewById<View>(R.id.tv_code_error_tips).isShown })
        verify()!!.requireViewById<EditText>(R.id.edit_email_code).setText(code)
        AccountSteps.tap(verify()!!.requireViewById(R.id.btn_sign_in))

        assertTrue(AppTestHost.idleUntil { login.isFinishing })
        assertTrue(AppTestHost.idleUntil { "ID: ${RepositoryProvider.getStoreStatus()}" in AppTestHost.texts(main) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}
