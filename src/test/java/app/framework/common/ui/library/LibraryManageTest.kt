package app.framework.common.ui.library

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.folder.MoveFolderDialog
import app.ui.binding.LibraryDeleteDialogBinding
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Managing the library (J41): Edit in the Library tab's toolbar starts manage mode, a tap selects a
 * book, and Delete with the dialog's confirmation takes it off the local shelf; the shelf is then
 * pushed (BookshelfPushWorker), so the signed-in user's cloud shelf loses it too. Edit starts
 * manage mode again after Cancel has left it.
 */
class LibraryManageTest : AppTest() {

    @Test
    fun aSelectedBookIsDeletedFromTheShelf() {
        val email = "lea@reader.example"
        AppTestHost.logIn(email)
        val shelf = RepositoryProvider.createBookShelfRepository()
        shelf.addToLibrary(103).blockingAwait()
        assertEquals(setOf(103), AppTestHost.backend.shelf(email))
        val (_, library) = LibraryTab.open("BookshelfPushWorker")
        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.any { it.bookShelf.bookId == 103 } })

        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).actionView!!.performClick()
        assertTrue(AppTestHost.idleUntil { library.manageMode })
        // Cancel leaves manage mode, and Edit starts it again.
        library.mBinding.toolbar.menu.performIdentifierAction(R.id.bookshelf_manager_cancel, 0)
        assertTrue(AppTestHost.idleUntil { !library.manageMode })
        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).actionView!!.performClick()
        assertTrue(AppTestHost.idleUntil { library.manageMode })
        val row = library.mAdapter.data.indexOfFirst { it.bookShelf.bookId == 103 }
        LibraryTab.tap(library.mBinding.shelfList, row + library.mAdapter.headerLayoutCount)
        library.mBinding.shelfDelete.performClick()
        assertTrue(AppTestHost.idleUntil { library.mDeleteDialog.isResumed })
        (library.mDeleteDialog.binding as LibraryDeleteDialogBinding).deleteButton.performClick()

        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.none { it.bookShelf.bookId == 103 } })
        assertTrue(shelf.getBookShelfAll().blockingFirst().none { it.bookShelf.bookId == 103 })
        AppTestHost.awaitWork("BookshelfPushWorker")
        assertTrue(AppTestHost.backend.shelf(email)!!.isEmpty())
    }

    /** A long press on a shelf book, Move to folder, and a folder of the shelf: the book shows inside it. */
    @Test
    fun aBookIsMovedIntoAFolder() {
        AppTestHost.logIn("lea@reader.example")
        val shelf = RepositoryProvider.createBookShelfRepository()
        shelf.addToLibrary(103).blockingAwait()
        shelf.addToLibrary(104).blockingAwait()
        shelf.moveBooksToFolder("Favourites", setOf(104), true)
        val (_, library) = LibraryTab.open()
        val row = { id: Int -> library.mAdapter.data.indexOfFirst { it.bookShelf.bookId == id } + library.mAdapter.headerLayoutCount }
        assertTrue(AppTestHost.idleUntil { row(103) >= library.mAdapter.headerLayoutCount && "Favourites" in library.folderNames })
        LibraryTab.tap(library.mBinding.shelfList, row(103), long = true)
        val info = { AppTestHost.fragments(library.requireActivity()).filterIsInstance<LibraryBookInfoDialog>().firstOrNull() }
        assertTrue(AppTestHost.idleUntil { info()?.isResumed == true })
        info()!!.requireView().findViewById<android.view.View>(R.id.move_into_button)!!.performClick()
        val move = { library.childFragmentManager.fragments.filterIsInstance<MoveFolderDialog>().firstOrNull() }
        assertTrue(AppTestHost.idleUntil { move()?.mBinding?.folderList?.findViewHolderForAdapterPosition(0) != null })
        move()!!.mBinding.folderList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.none { it.bookShelf.bookId == 103 } })
        val folder = library.mAdapter.data.indexOfFirst { it.bookShelf.folderName == "Favourites" }
        LibraryTab.tap(library.mBinding.shelfList, folder + library.mAdapter.headerLayoutCount)
        assertTrue(AppTestHost.idleUntil { library.folderBookAdapter.data.map { it.bookShelf.bookId }.sorted() == listOf(103, 104) })
    }
}
