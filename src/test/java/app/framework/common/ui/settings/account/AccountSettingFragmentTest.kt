package app.framework.common.ui.settings.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.settings.SettingsActivity
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import app.framework.common.ui.settings.email.resetpwd.ResetPwdActivity
import com.linecorp.linesdk.auth.LineLoginApi
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Linked accounts and email: settings lead to the account page, which shows the bound email;
 * linking Facebook, then LINE (with the token LINE's login screen hands back) there turns each switch
 * on once the backend has it; the reset-password row's steps set a new password with the code mailed
 * to the account; the email row opens the change-email steps, and the code mailed to the new address
 * moves the account to it at the backend. An account signed in by Google, with no email, binds one
 * from the email row with the code mailed to it (the field's Clear empties it); a wrong code is
 * refused.
 */
class AccountSettingFragmentTest : AppTest() {

    @Test
    fun facebookIsLinkedAndTheEmailMovesWithTheCodeMailedToTheNewOne() {
        val newEmail = "cole.new@reader.example"
        val main = AppTestHost.meTab("cole@reader.example")
        main.requireViewById<View>(R.id.setting).performClick()
        val settings = AppTestHost.next<SettingsActivity>(main)
        settings.requireViewById<View>(R.id.account_settings).performClick()
        val account = AppTestHost.next<AccountSettingActivity>(settings)
        assertTrue(AppTestHost.idleUntil { account.requireViewById<TextView>(R.id.email_name).text.toString() == "cole@reader.example" })

        account.requireViewById<View>(R.id.link_to_facebook).performClick()
        AppTestHost.facebookAccepts(account, "fb-token-cole")
        assertTrue(AppTestHost.idleUntil { account.requireViewById<SwitchCompat>(R.id.facebook_switch).isChecked })
        // Tapped again, a linked account asks before it is unlinked; Cancel keeps it.
        account.requireViewById<View>(R.id.link_to_facebook).performClick()
        val unlink = { AppTestHost.dialogOf<AccountSettingDialog>(account) }
        assertTrue(AppTestHost.idleUntil { account.getString(R.string.account_unbind_dialog_desc) in unlink()?.let { AppTestHost.texts(it) }.orEmpty() })
        AppTestHost.tap(unlink()!!.requireViewById(R.id.cancel_button))
        assertTrue(AppTestHost.idleUntil { unlink() == null && account.requireViewById<SwitchCompat>(R.id.facebook_switch).isChecked })
        // Facebook's answer isn't handed on again when LINE's button is tapped: no bind goes out before LINE answers.
        val fragment = AppTestHost.fragments(account).filterIsInstance<AccountSettingFragment>().single()
        val binds = ViewModelProvider(fragment, AccountSettingViewModel.Factory())[AccountSettingViewModel::class.java].bindAccountResult.test()
        account.requireViewById<View>(R.id.link_to_line).performClick()
        assertTrue(binds.values().isEmpty())
        val line = shadowOf(account).nextStartedActivityForResult.intent
        shadowOf(account).receiveResult(line, Activity.RESULT_OK, Intent().putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-token-cole"))
        assertTrue(AppTestHost.idleUntil { account.requireViewById<SwitchCompat>(R.id.line_switch).isChecked })

        AppTestHost.tap(account.requireViewById(R.id.reset_password))
        val reset = AppTestHost.next<ResetPwdActivity>(account)
        AppTestHost.idleUntil { reset.requireViewById<TextView>(R.id.email_suffix).text.isNotEmpty() }
        reset.requireViewById<EditText>(R.id.edit_email).setText("cole")
        AppTestHost.tap(reset.requireViewById(R.id.btn_send_code))
        assertTrue(AppTestHost.idleUntil { reset.requireViewById<View>(R.id.edit_email_code).isShown })
        reset.requireViewById<EditText>(R.id.edit_email_code).setText(AppTestHost.backend.lastEmailCode("cole@reader.example"))
        AppTestHost.tap(reset.requireViewById(R.id.btn_continue))
        assertTrue(AppTestHost.idleUntil { reset.requireViewById<View>(R.id.edit_pwd).isShown })
        reset.requireViewById<EditText>(R.id.edit_pwd).setText("new-secret-1")
        AppTestHost.tap(reset.requireViewById(R.id.btn_complete))
        assertTrue(AppTestHost.idleUntil { reset.isFinishing })

        account.requireViewById<View>(R.id.bind_email).performClick()
        val change = AppTestHost.next<ChangeEmailActivity>(account)
        AppTestHost.idleUntil { change.requireViewById<View>(R.id.email_suffix).isShown }
        change.requireViewById<EditText>(R.id.edit_current_email).setText("cole")
        change.requireViewById<EditText>(R.id.edit_new_email).setText(newEmail)
        AppTestHost.tap(change.requireViewById(R.id.btn_send_code))
        assertTrue(AppTestHost.idleUntil { change.requireViewById<View>(R.id.edit_email_code).isShown })
        change.requireViewById<EditText>(R.id.edit_email_code).setText(AppTestHost.backend.lastEmailCode(newEmail))
        AppTestHost.tap(change.requireViewById(R.id.btn_continue))

        assertTrue(AppTestHost.idleUntil { change.isFinishing })
        assertEquals(newEmail, RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet().email)
    }

    @Test
    fun aGoogleAccountBindsAnEmailWithTheCodeMailedToIt() {
        val email = "gus@reader.example"
        val main = AppTestHost.meTab()
        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val login = AppTestHost.next<LoginActivity>(main)
        login.requireViewById<View>(R.id.login_google).performClick()
        AppTestHost.googleAccepts(login, "google-code-gus")
        assertTrue(AppTestHost.idleUntil { login.isFinishing })
        main.requireViewById<View>(R.id.setting).performClick()
        val settings = AppTestHost.next<SettingsActivity>(main)
        settings.requireViewById<View>(R.id.account_settings).performClick()
        val account = AppTestHost.next<AccountSettingActivity>(settings)
        // The row opens the bind steps once the account (with no email) has loaded.
        AppTestHost.idleUntil { account.requireViewById<View>(R.id.bind_email).performClick(); shadowOf(account).peekNextStartedActivity() != null }
        val bind = AppTestHost.next<BindEmailOrForgotPwdActivity>(account)
        // Clear empties the field.
        bind.requireViewById<EditText>(R.id.edit_email).setText("gus")
        AppTestHost.tap(bind.requireViewById(R.id.clear_text))
        assertEquals("", bind.requireViewById<EditText>(R.id.edit_email).text.toString())
        bind.requireViewById<EditText>(R.id.edit_email).setText(email)
        AppTestHost.tap(bind.requireViewById(R.id.btn_send_code))
        assertTrue(AppTestHost.idleUntil { bind.requireViewById<View>(R.id.edit_email_code).isShown })
        val code = AppTestHost.backend.lastEmailCode(email)!!
        bind.requireViewById<EditText>(R.id.edit_email_code).setText(if (code == "00000") "11111" else "00000")
        AppTestHost.tap(bind.requireViewById(R.id.btn_continue))
        assertTrue(AppTestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "The verification code is wrong or has expired" })
        assertNull(AppTestHost.backend.wallet(email))

        bind.requireViewById<EditText>(R.id.edit_email_code).setText(code)
        AppTestHost.tap(bind.requireViewById(R.id.btn_continue))
        assertTrue(AppTestHost.idleUntil { bind.isFinishing })
        assertNotNull(AppTestHost.backend.wallet(email))
    }
}
