package app.framework.common.ui.history

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.library.LibraryTab
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reading history: History in the Library tab's toolbar opens the history screen, which pulls
 * the signed-in user's cloud reading log and lists the book read on another device, at the chapter
 * read there; Edit, a row and Delete take it off the history, and BookHistoryPushWorker off the cloud's.
 */
class HistoryActivityTest : AppTest() {

    @Test
    fun theCloudReadingLogShowsInTheHistoryScreen() {
        AppTestHost.logIn("hana@reader.example")
        // Read elsewhere: the cloud has the third chapter of book 102 (bookId_chapterId_readTime).
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        books.saveCloudHistory(listOf("102_102003_${System.currentTimeMillis() / 1000}")).blockingGet()
        val (controller, library) = LibraryTab.open("BookHistoryPushWorker")

        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).actionView!!.performClick()
        val screen = AppTestHost.started(controller.get(), HistoryActivity::class.java)
        var history = screen.get()

        assertTrue(AppTestHost.idleUntil { "Rent Is Due on Mars Street" in AppTestHost.texts(history) })
        assertTrue(history.getString(R.string.history_read_progress, "3") in AppTestHost.texts(history))

        // Edit, the row, Delete and the dialog's confirmation take the book off the history, the cloud's too.
        val askToDelete = {
            history.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.history_manager_edit, 0)
            LibraryTab.tap(history.requireViewById(R.id.history_list), 0)
            history.requireViewById<android.view.View>(R.id.history_delete).performClick()
        }
        askToDelete()
        val delete = { AppTestHost.dialogOf<HistoryDeleteDialog>(history)?.findViewById<android.view.View>(R.id.dialog_library_delete) }
        assertTrue(AppTestHost.idleUntil { delete() != null })
        // Turned, the screen drops its selection, and the dialog that had nothing left to delete closes.
        history = screen.recreate().get()
        assertTrue(AppTestHost.idleUntil { "Rent Is Due on Mars Street" in AppTestHost.texts(history) && delete() == null })
        askToDelete()
        assertTrue(AppTestHost.idleUntil { delete() != null })
        // Its buttons and its check box say what they do: the box adds only the downloads (the history goes in any case).
        val words = listOf(R.string.cancel, R.string.delete, R.string.history_delete_dialog_downloads).map { history.getString(it) }
        assertTrue(AppTestHost.texts(delete()!!.rootView).containsAll(words))
        assertEquals("Also delete the downloaded chapters", words[2])
        delete()!!.performClick()
        assertTrue(AppTestHost.idleUntil { "Rent Is Due on Mars Street" !in AppTestHost.texts(history) })
        AppTestHost.awaitWork("BookHistoryPushWorker")
        assertEquals(0, books.getReadLog(102).blockingGet().chapterId)
    }
}
