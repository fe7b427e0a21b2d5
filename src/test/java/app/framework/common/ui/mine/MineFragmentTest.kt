package app.framework.common.ui.mine

import app.framework.common.injection.RepositoryProvider
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ficcaopop.com.R

/**
 * The Me tab (J50): for a logged-in user the account centre shows the backend's nickname, id and
 * balances.
 */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : AppTest() {

    @Test
    fun theMeTabShowsTheAccountOfTheLoggedInUser() {
        AppTestHost.logIn("mina@reader.example")
        val main = AppTestHost.startMain(R.id.main_bottom_nav_mine).get()
        val user = RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet()

        val shown = listOf(user.nick, "ID: ${user.id}", user.coin.toString())
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(main).containsAll(shown) })
    }
}
