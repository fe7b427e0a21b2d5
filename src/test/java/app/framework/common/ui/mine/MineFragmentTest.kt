package app.framework.common.ui.mine

import app.framework.common.injection.RepositoryProvider
import host.AccountSteps
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Me tab (J50): for a logged-in user the account centre shows the backend's nickname, id and
 * balances.
 */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun theMeTabShowsTheAccountOfTheLoggedInUser() {
        AccountSteps.logIn("mina@reader.example")
        val main = AccountSteps.startOnMeTab()
        val user = RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet()

        val shown = listOf(user.nick, "ID: ${user.id}", user.coin.toString())
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(main).containsAll(shown) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}
