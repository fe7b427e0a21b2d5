package app.framework.common.ui.library

import app.framework.common.injection.RepositoryProvider
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Cloud sync of the shelf: a book the signed-in user shelved on another device is on the
 * backend's shelf; the program's start enqueues BookshelfPullWorker, which brings it into the local
 * shelf, and the Library tab shows it.
 */
class LibraryCloudSyncTest : AppTest() {

    @Test
    fun theCloudShelfComesDownAtTheStart() {
        AppTestHost.logIn("noor@reader.example")
        // Shelved elsewhere: only the backend's shelf has it (v1/bookshelf.save).
        RepositoryProvider.store.remoteProvider.getBookFolder(103, 0, 1f, 1f, "").blockingGet()
        val (_, library) = LibraryTab.open("BookshelfPullWorker")

        assertTrue(AppTestHost.idleUntil { "Letters to the Lighthouse" in AppTestHost.texts(library.requireView()) })
        AppTestHost.awaitWork("BookshelfPullWorker")
        val local = RepositoryProvider.createBookShelfRepository().getBookShelfAll().blockingFirst()
        assertEquals(listOf(103), local.map { it.bookShelf.bookId }.filter { it > 0 })
    }

    /** A user with no cloud reading history: the start's history pull (BookHistoryPullWorker) has nothing to bring down, and succeeds. */
    @Test
    fun anEmptyCloudHistoryIsPulledWithoutFailing() {
        AppTestHost.logIn("ivy@reader.example")
        LibraryTab.open("BookHistoryPullWorker")
        AppTestHost.awaitWork("BookHistoryPullWorker")
    }
}
