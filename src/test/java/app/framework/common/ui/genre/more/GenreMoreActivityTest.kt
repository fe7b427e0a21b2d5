package app.framework.common.ui.genre.more

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.genre.GenreFragment
import com.ficcaopop.com.R

/** Genre list (J17): a tap on a genre of the Genres tab opens that genre's list of books. */
class GenreMoreActivityTest : StoreTest() {

    @Test
    fun aGenreOfTheGenresTabListsItsBooks() {
        val main = AppTestHost.startMain(R.id.main_bottom_nav_genres).get()
        val genres = { AppTestHost.fragments(main).filterIsInstance<GenreFragment>().firstOrNull()?.view }
        AppTestHost.idleUntil { "Romance" in genres()?.let(::texts).orEmpty() }

        AppTestHost.tap(genres()!!, "Romance")
        val activity = AppTestHost.next<GenreMoreActivity>(main)

        assertTrue(AppTestHost.idleUntil { "Letters to the Lighthouse" in texts(activity) })
        assertFalse("The Lantern Keeper" in texts(activity))
    }
}
