package app.framework.common.ui.profile

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.framework.common.ui.login.LoginActivity
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Profile: from the Me tab a logged-in user opens the profile, types a new nickname and
 * saves it; the backend takes it and the Me tab shows it. Logging out there signs the device in as
 * a visitor again, closes the profile and opens the log-in screen.
 */
class ProfileFragmentTest : AppTest() {

    @Test
    fun aSavedNicknameReachesTheMeTabAndLogOutAsksForALogIn() {
        val main = AppTestHost.meTab("pia@reader.example")
        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val profile = AppTestHost.next<ProfileActivity>(main)

        profile.requireViewById<EditText>(R.id.nick_name).setText("Pia Reads")
        profile.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.profile_menu_settings, 0)

        assertTrue(AppTestHost.idleUntil { profile.isFinishing })
        assertTrue(AppTestHost.idleUntil { "Pia Reads" in AppTestHost.texts(main) })

        main.requireViewById<View>(R.id.account_center_header_nick).performClick()
        val again = AppTestHost.next<ProfileActivity>(main)
        again.requireViewById<View>(R.id.profile_loginout).performClick()
        AppTestHost.next<LoginActivity>(again)
        assertTrue(again.isFinishing)
    }
}
