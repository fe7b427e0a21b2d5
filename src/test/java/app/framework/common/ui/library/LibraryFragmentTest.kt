package app.framework.common.ui.library

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.reader.ReaderActivity
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Library tab: a book on the shelf shows under the Library tab of the main screen, and a tap on
 * it opens the reader at that book.
 */
class LibraryFragmentTest : AppTest() {

    @Test
    fun aShelvedBookShowsInTheLibraryTabAndOpensTheReader() {
        RepositoryProvider.createBookShelfRepository().addToLibrary(104).blockingAwait()
        val (controller, library) = LibraryTab.open()

        assertTrue(AppTestHost.idleUntil { "The Quiet Room at Ashcombe" in AppTestHost.texts(library.requireView()) })
        val row = library.mAdapter.data.indexOfFirst { it.bookShelf.bookId == 104 }
        LibraryTab.tap(library.mBinding.shelfList, row + library.mAdapter.headerLayoutCount)

        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, started?.component?.className)
        assertEquals("104", started.getStringExtra("book_id"))
    }
}
