package app.framework.common.ui.mine

import app.framework.common.injection.RepositoryProvider
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Me tab: for a logged-in user the account centre shows the backend's nickname, id and
 * balances.
 */
class MineFragmentTest : AppTest() {

    @Test
    fun theMeTabShowsTheAccountOfTheLoggedInUser() {
        val main = AppTestHost.meTab("mina@reader.example")
        val user = RepositoryProvider.createUserRepository().getLibrarySummary().blockingGet()

        val shown = listOf(user.nick, "ID: ${user.id}", user.coin.toString())
        assertTrue(AppTestHost.idleUntil { AppTestHost.texts(main).containsAll(shown) })
    }
}
