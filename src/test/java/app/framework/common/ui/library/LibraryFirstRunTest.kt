package app.framework.common.ui.library

import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * First-run shelf (J44): the program's start enqueues InitBookshelfWorker, which fills a new user's
 * empty shelf with the backend's "init_bookshelf" recommendations, so the Library tab shows them.
 */
class LibraryFirstRunTest : AppTest() {

    @Test
    fun aNewUsersLibraryStartsWithTheRecommendedBooks() {
        val (_, library) = LibraryTab.open("InitBookshelfWorker")

        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in AppTestHost.texts(library.requireView()) })
        AppTestHost.awaitWork("InitBookshelfWorker")
    }
}
