package app.framework.common.ui.genre.more

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.genre.GenreFragment
import app.framework.common.ui.home.tag.FilterLayout
import com.ficcaopop.com.R

/** Genre list (J17): a tap on a genre of the Genres tab opens that genre's list of books, which its status filter narrows. */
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
        // Filtered by Status "Completed" (the genre's one book is ongoing): no book is left.
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = { AppTestHost.find(activity.window.decorView) { it is FilterLayout } }
        assertTrue(AppTestHost.idleUntil { "Completed" in panel()?.let(::texts).orEmpty() })
        AppTestHost.tap(panel()!!, "Completed")
        AppTestHost.tap(panel()!!, "Apply")
        assertTrue(AppTestHost.idleUntil { activity.getString(R.string.there_is_nothing) in texts(activity) })
        assertFalse("Letters to the Lighthouse" in texts(activity))
    }
}
