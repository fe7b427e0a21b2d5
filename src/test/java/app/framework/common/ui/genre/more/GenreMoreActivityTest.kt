package app.framework.common.ui.genre.more

import host.AppTestHost
import host.AppTestHost.texts
import host.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.framework.common.ui.genre.GenreFragment
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.home.tag.TagBookListActivity
import androidx.recyclerview.widget.RecyclerView
import com.ficcaopop.com.R
import stubs.backend.StoreSteps

/** Genre list: a tap on a genre of the Genres tab opens that genre's list of books, which its status filter narrows. */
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
        // A book's tag opens that tag's list.
        AppTestHost.tap(activity.window.decorView, "Second Chance")
        assertTrue(AppTestHost.next<TagBookListActivity>(activity).let { tag -> AppTestHost.idleUntil { texts(tag).containsAll(listOf("Letters to the Lighthouse", "Rent Is Due on Mars Street")) } })
        // Filtered by Status "Completed" (the genre's one book is ongoing): no book is left.
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = { AppTestHost.find(activity.window.decorView) { it is FilterLayout } }
        assertTrue(AppTestHost.idleUntil { "Completed" in panel()?.let(::texts).orEmpty() })
        AppTestHost.tap(panel()!!, "Completed")
        AppTestHost.tap(panel()!!, "Apply")
        assertTrue(AppTestHost.idleUntil { activity.getString(R.string.there_is_nothing) in texts(activity) })
        assertFalse("Letters to the Lighthouse" in texts(activity))
    }

    /** A genre of two pages (26 books, pages of 20): scrolled to its end, the list pages on to its last book, each once, and ends. */
    @Test
    fun aLongGenrePagesOnToItsEnd() {
        StoreSteps.addBooks("Mystery Story", 25, genre = 4, tag = 16, completed = 4)
        val main = AppTestHost.startMain(R.id.main_bottom_nav_genres).get()
        val genres = { AppTestHost.fragments(main).filterIsInstance<GenreFragment>().firstOrNull()?.view }
        AppTestHost.idleUntil { "Mystery" in genres()?.let(::texts).orEmpty() }
        AppTestHost.tap(genres()!!, "Mystery")
        val activity = AppTestHost.next<GenreMoreActivity>(main)
        val list = activity.requireViewById<RecyclerView>(R.id.genre_list_list)

        // A user scrolling to the end until the list ends (the same page added again grows it past 27 rows).
        AppTestHost.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "No more" in texts(activity) || list.adapter!!.itemCount > 27 }
        assertTrue("No more" in texts(activity))
        assertEquals(26 + 1, list.adapter!!.itemCount) // the books and the end row
        // Filtered by "Ongoing" (22 of them) after its end, the fresh list pages on again to its last book.
        AppTestHost.tap(activity.requireViewById(R.id.search_filter))
        val panel = { AppTestHost.find(activity.window.decorView) { it is FilterLayout } }
        assertTrue(AppTestHost.idleUntil { "Ongoing" in panel()?.let(::texts).orEmpty() })
        AppTestHost.tap(panel()!!, "Ongoing")
        AppTestHost.tap(panel()!!, "Apply")
        assertTrue(AppTestHost.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "No more" in texts(activity) && list.adapter!!.itemCount == 22 + 1 })
    }
}
