package app.framework.common.ui.history

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.library.LibraryTab
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reading history (J42): History in the Library tab's toolbar opens the history screen, which pulls
 * the signed-in user's cloud reading log and lists the book read on another device.
 */
class HistoryActivityTest : AppTest() {

    @Test
    fun theCloudReadingLogShowsInTheHistoryScreen() {
        AppTestHost.logIn("hana@reader.example")
        // Read elsewhere: the cloud has the third chapter of book 102 (bookId_chapterId_readTime).
        (RepositoryProvider.createBookRepository() as BookDataRepository)
            .saveCloudHistory(listOf("102_102003_${System.currentTimeMillis() / 1000}")).blockingGet()
        val (controller, library) = LibraryTab.open()

        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).actionView!!.performClick()
        val history = AppTestHost.next<HistoryActivity>(controller.get())

        assertTrue(AppTestHost.idleUntil { "Rent Is Due on Mars Street" in AppTestHost.texts(history) })
    }
}
