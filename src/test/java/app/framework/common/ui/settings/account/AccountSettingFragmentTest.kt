package app.framework.common.ui.settings.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.settings.SettingsActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Linked accounts and email (J52): settings lead to the account page, which shows the bound email;
 * linking Facebook there turns its switch on once the backend has it; the email row opens the
 * change-email steps, and the code mailed to the new address moves the account to it at the backend.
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
}
