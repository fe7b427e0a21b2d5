package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * First-run shelf: the program's start enqueues InitBookshelfWorker, which fills a new user's
 * empty shelf with the backend's "init_bookshelf" recommendations, so the Library tab shows them.
 */
class LibraryFirstRunTest : AppTest() {

    @Test
    fun aNewUsersLibraryStartsWithTheRecommendedBooks() {
        val (controller, library) = LibraryTab.open("InitBookshelfWorker")

        assertTrue(AppTestHost.idleUntil { "The Lantern Keeper" in AppTestHost.texts(library.requireView()) })
        // The long-press guide over the first book says what to do.
        assertTrue(AppTestHost.idleUntil { library.getString(R.string.more_guide_long_click) in AppTestHost.texts(library.requireActivity()) })
        AppTestHost.awaitWork("InitBookshelfWorker")
        // The recommendations are also offered in a dialog, which a turn of the screen closes: the
        // system rebuilds it without them.
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<LibraryRecommendDialog>(controller.get()) != null })
        val turned = controller.recreate().get()
        assertTrue(AppTestHost.idleUntil { AppTestHost.fragments(turned).none { it is LibraryRecommendDialog } })
    }
}
