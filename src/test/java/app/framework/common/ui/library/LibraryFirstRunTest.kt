package app.framework.common.ui.library

import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * First-run shelf (J44): the program's start enqueues InitBookshelfWorker, which fills a new user's
 * empty shelf with the backend's "init_bookshelf" recommendations, so the Library tab shows them.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryFirstRunTest {

    @Test
    fun aNewUsersLibraryStartsWithTheRecommendedBooks() {
        val (_, library) = LibraryTab.open("InitBookshelfWorker")

        assertTrue(AppTestHost.idleUntil(20_000) { "The Lantern Keeper" in AppTestHost.texts(library.requireView()) })
        LibraryTab.awaitWork("InitBookshelfWorker")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestHost.backend
        }
    }
}
