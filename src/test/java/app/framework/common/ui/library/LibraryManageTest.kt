package app.framework.common.ui.library

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.DetailSteps
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.folder.MoveFolderDialog
import app.framework.common.ui.reader.ReaderActivity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.children
import app.ui.binding.LibraryDeleteDialogBinding
import com.ficcaopop.com.R
import group.deny.highlight.HighlightImpl
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Managing the library: Edit shows in the Library tab's toolbar once the shelf has books and
 * starts manage mode (again after Cancel has left it); a book dragged onto the next one goes after
 * it on the stored shelf; a tap selects a book, and Delete with the dialog's confirmation takes it
 * off the local shelf; the shelf is then pushed (BookshelfPushWorker), so the signed-in user's
 * cloud shelf loses it too.
 */
class LibraryManageTest : AppTest() {

    @Test
    fun aSelectedBookIsDeletedFromTheShelf() {
        val email = "lea@reader.example"
        AppTestHost.logIn(email)
        val shelf = RepositoryProvider.createBookShelfRepository()
        shelf.addToLibrary(103).blockingAwait()
        shelf.addToLibrary(104).blockingAwait()
        assertEquals(setOf(103, 104), AppTestHost.backend.shelf(email))
        val (_, library) = LibraryTab.open("BookshelfPushWorker")
        val shown = { library.mAdapter.data.map { it.bookShelf.bookId } }
        val edit = library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit)
        assertTrue(AppTestHost.idleUntil { shown() == listOf(104, 103) && edit.isVisible })

        edit.actionView!!.performClick()
        assertTrue(AppTestHost.idleUntil { library.manageMode })
        // Manage mode's first start shows the drag guide in words; a tap on it brings the long-press guide, in words too.
        val guide = { words: Int -> (library.requireActivity().window.decorView as ViewGroup).children.filterIsInstance<HighlightImpl.MaskContainer>().firstOrNull { library.getString(words) in AppTestHost.texts(it) } }
        assertTrue(AppTestHost.idleUntil { guide(R.string.more_guide_drag) != null })
        guide(R.string.more_guide_drag)!!.performClick()
        assertTrue(AppTestHost.idleUntil { guide(R.string.more_guide_drag) == null && guide(R.string.more_guide_long_click) != null })
        // Cancel leaves manage mode, and Edit starts it again.
        library.mBinding.toolbar.menu.performIdentifierAction(R.id.bookshelf_manager_cancel, 0)
        assertTrue(AppTestHost.idleUntil { !library.manageMode && edit.isVisible })
        edit.actionView!!.performClick()
        assertTrue(AppTestHost.idleUntil { library.manageMode })
        // The first book dragged onto the second goes after it, and stays there.
        LibraryTab.tap(library.mBinding.shelfList, 0, to = 1)
        assertTrue(AppTestHost.idleUntil { shelf.getBookShelfAll().blockingFirst().map { it.bookShelf.bookId } == listOf(103, 104) })
        // The shelf shows the stored orders again (104's now below 103's), and settles before the next tap.
        assertTrue(AppTestHost.idleUntil { shown() == listOf(103, 104) && library.mAdapter.data[1].bookShelf.order < 1f && !library.mBinding.shelfList.isAnimating })
        // The new order is pushed (and the backend's answer synced) before the next change.
        AppTestHost.awaitWork("BookshelfPushWorker")
        // A tap selects 103; once more if the push's answer refreshed the list under the finger.
        assertTrue(AppTestHost.idleUntil {
            if (103 !in library.mAdapter.selectedIds) LibraryTab.tap(library.mBinding.shelfList, shown().indexOf(103) + library.mAdapter.headerLayoutCount)
            103 in library.mAdapter.selectedIds
        })
        library.mBinding.shelfDelete.performClick()
        assertTrue(AppTestHost.idleUntil { library.mDeleteDialog.isResumed })
        val words = listOf(R.string.cancel, R.string.delete, R.string.library_delete_dialog_downloads).map { library.getString(it) }
        assertTrue(AppTestHost.texts(library.mDeleteDialog.requireView()).containsAll(words))
        // The box's label tells all that a tick removes (BookRemoveTask: downloads, progress and history).
        assertTrue(words[2], listOf("downloaded chapters", "reading progress", "history").all { it in words[2] })
        (library.mDeleteDialog.binding as LibraryDeleteDialogBinding).deleteButton.performClick()

        assertTrue(AppTestHost.idleUntil { shown() == listOf(104) })
        assertTrue(shelf.getBookShelfAll().blockingFirst().none { it.bookShelf.bookId == 103 })
        AppTestHost.awaitWork("BookshelfPushWorker")
        assertEquals(setOf(104), AppTestHost.backend.shelf(email))
    }

    /**
     * A long press on a shelf book, Move to folder, and a folder of the shelf: the book shows inside it. The open
     * folder's name takes typing (a blank one is refused with a message, a new one is stored and shows on the shelf),
     * and a tap on its backdrop, or Back, closes it. The folder and its name are pushed: a new start keeps them.
     */
    @Test
    fun aBookIsMovedIntoAFolder() {
        // An account of its own: the backend, which this class's tests share, keeps what each pushes.
        AppTestHost.logIn("folders@reader.example")
        val shelf = RepositoryProvider.createBookShelfRepository()
        shelf.addToLibrary(103).blockingAwait()
        shelf.addToLibrary(104).blockingAwait()
        shelf.moveBooksToFolder("Favourites", setOf(104), true)
        val (_, library) = LibraryTab.open("BookshelfPushWorker")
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

        // The open folder's name, tapped, takes typing; a blank name is refused with a message, a new one is kept.
        val b = library.mBinding
        // Typed as the soft keyboard types: through the editor's input connection.
        val type = { erase: Int, keys: String -> b.etFolderName.onCreateInputConnection(EditorInfo())!!.run { deleteSurroundingText(erase, 0); commitText(keys, 1) } }
        AppTestHost.tap(b.tvFolderName)
        assertTrue(AppTestHost.idleUntil { b.etFolderName.isFocused })
        type("Favourites".length, "  ")
        AppTestHost.tap(b.bgFolderView)
        assertEquals(library.getString(R.string.library_folder_name_empty), ShadowToast.getTextOfLatestToast())
        type(2, "Classics")
        AppTestHost.tap(b.bgFolderView)
        assertTrue(AppTestHost.idleUntil { b.tvFolderName.isShown && b.tvFolderName.text.toString() == "Classics" && "Classics" in AppTestHost.texts(b.shelfList) })
        assertEquals(listOf(103, 104), shelf.getBookShelfAll().blockingFirst().filter { it.bookShelf.folderName == "Classics" }.map { it.bookShelf.bookId }.sorted())
        // The close button drops what was typed: the backdrop then keeps the name.
        AppTestHost.tap(b.tvFolderName)
        assertTrue(AppTestHost.idleUntil { b.etFolderName.isFocused })
        type("Classics".length, "Drafts")
        AppTestHost.tap(b.folderClose)
        AppTestHost.tap(b.bgFolderView)
        assertTrue(AppTestHost.idleUntil { !library.folderNameEditing } && b.bgFolderView.isShown && library.folderName == "Classics")
        // A tap on the backdrop closes the folder, and so does Back.
        AppTestHost.tap(b.bgFolderView)
        assertTrue(AppTestHost.idleUntil { !b.bgFolderView.isShown })
        LibraryTab.tap(b.shelfList, library.mAdapter.data.indexOfFirst { it.bookShelf.folderName == "Classics" } + library.mAdapter.headerLayoutCount)
        assertTrue(AppTestHost.idleUntil { b.bgFolderView.isShown })
        library.requireActivity().onBackPressed()
        assertTrue(AppTestHost.idleUntil { !b.bgFolderView.isShown } && !library.requireActivity().isFinishing)
        LibraryTab.startAgain()
        assertEquals(listOf(103, 104), shelf.getBookShelfAll().blockingFirst().filter { it.bookShelf.folderName == "Classics" }.map { it.bookShelf.bookId }.sorted())
    }

    /**
     * In manage mode, a book of an open folder, just renamed, dragged onto the next one goes after it: only its
     * stored order changes, and the folder shows the stored order when opened again. The order is pushed: a new
     * start keeps it.
     */
    @Test
    fun aBookDraggedInARenamedFolderKeepsItsPlace() {
        AppTestHost.logIn("drag@reader.example")
        val shelf = RepositoryProvider.createBookShelfRepository()
        listOf(102, 103, 104).forEach { shelf.addToLibrary(it).blockingAwait() }
        shelf.moveBooksToFolder("Favourites", setOf(102, 103, 104), true)
        val stored = { name: String -> shelf.getBookShelfAll().blockingFirst().filter { it.bookShelf.folderName == name }.associate { it.bookShelf.bookId to it.bookShelf.order } }
        val before = stored("Favourites")
        val (_, library) = LibraryTab.open("BookshelfPushWorker")
        val b = library.mBinding
        val edit = b.toolbar.menu.findItem(R.id.bookshelf_manager_edit)
        assertTrue(AppTestHost.idleUntil { "Favourites" in library.folderNames && edit.isVisible })
        edit.actionView!!.performClick()
        val folderRow = { library.mAdapter.data.indexOfFirst { it.bookShelf.bookId == 0 } + library.mAdapter.headerLayoutCount }
        // Manage mode shows on the shelf: the folder's row is shaded for selection.
        assertTrue(AppTestHost.idleUntil { b.shelfList.findViewHolderForAdapterPosition(folderRow())?.itemView?.findViewById<android.view.View>(R.id.item_shelf_shadow)?.isShown == true })
        val openFolder = { LibraryTab.tap(b.shelfList, folderRow()) }
        val shown = { library.folderBookAdapter.data.map { it.bookShelf.bookId } }
        openFolder()
        assertTrue(AppTestHost.idleUntil { shown() == listOf(104, 103, 102) })
        // Renamed in manage mode, as the keyboard types, and saved by a tap on the backdrop.
        AppTestHost.tap(b.etFolderName)
        b.etFolderName.onCreateInputConnection(EditorInfo())!!.run { deleteSurroundingText("Favourites".length, 0); commitText("Classics", 1) }
        AppTestHost.tap(b.bgFolderView)
        assertTrue(AppTestHost.idleUntil { stored("Classics").size == 3 && library.libraryViewModel.shelfNames == setOf("Classics") && !b.folderRv.isAnimating })

        LibraryTab.tap(b.folderRv, 0, to = 1)
        assertTrue(AppTestHost.idleUntil { stored("Classics")[104]!! < before[103]!! })
        assertEquals(listOf(103, 104, 102), stored("Classics").entries.sortedByDescending { it.value }.map { it.key })
        assertEquals(before - 104, stored("Classics") - 104)
        // Closed and opened again, the folder shows the stored order.
        AppTestHost.tap(b.bgFolderView)
        assertTrue(AppTestHost.idleUntil { !b.bgFolderView.isShown })
        openFolder()
        assertTrue(AppTestHost.idleUntil { b.bgFolderView.isShown && shown() == listOf(103, 104, 102) })
        LibraryTab.startAgain()
        assertEquals(listOf(103, 104, 102), stored("Classics").entries.sortedByDescending { it.value }.map { it.key })
    }

    /** A shelf whose only entry is a folder of three: its third book, tapped in the open folder, opens the reader at that book. */
    @Test
    fun aTapOnAFoldersBookOpensTheReaderAtThatBook() {
        val shelf = RepositoryProvider.createBookShelfRepository()
        listOf(102, 103, 104).forEach { shelf.addToLibrary(it).blockingAwait() }
        shelf.moveBooksToFolder("Favourites", setOf(102, 103, 104), true)
        val (controller, library) = LibraryTab.open()
        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.map { it.bookShelf.folderName } == listOf("Favourites") })
        LibraryTab.tap(library.mBinding.shelfList, library.mAdapter.headerLayoutCount)
        assertTrue(AppTestHost.idleUntil { library.folderBookAdapter.data.size == 3 })
        val third = library.folderBookAdapter.data[2].bookShelf.bookId
        LibraryTab.tap(library.mBinding.folderRv, 2)

        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, started?.component?.className)
        assertEquals(third.toString(), started.getStringExtra("book_id"))
    }

    /**
     * A book of an open folder of three, long-pressed, Remove from library, Delete: after the shelf's push the
     * folder keeps the other two, on the device as on the backend, and its name; a new name then takes only its books.
     */
    @Test
    fun aBookDeletedFromAFolderLeavesItsOtherBooksAndName() {
        val email = "lea@reader.example"
        AppTestHost.logIn(email)
        val shelf = RepositoryProvider.createBookShelfRepository()
        listOf(101, 102, 103, 104).forEach { shelf.addToLibrary(it).blockingAwait() }
        shelf.moveBooksToFolder("Favourites", setOf(102, 103, 104), true)
        val stored = { name: String -> shelf.getBookShelfAll().blockingFirst().filter { it.bookShelf.folderName == name }.map { it.bookShelf.bookId }.sorted() }
        val (_, library) = LibraryTab.open("BookshelfPushWorker")
        val b = library.mBinding
        assertTrue(AppTestHost.idleUntil { "Favourites" in library.folderNames })
        LibraryTab.tap(b.shelfList, library.mAdapter.data.indexOfFirst { it.bookShelf.bookId == 0 } + library.mAdapter.headerLayoutCount)
        assertTrue(AppTestHost.idleUntil { library.folderBookAdapter.data.size == 3 })
        LibraryTab.tap(b.folderRv, library.folderBookAdapter.data.indexOfFirst { it.bookShelf.bookId == 103 }, long = true)
        val info = { AppTestHost.fragments(library.requireActivity()).filterIsInstance<LibraryBookInfoDialog>().firstOrNull() }
        assertTrue(AppTestHost.idleUntil { info()?.isResumed == true })
        info()!!.requireView().findViewById<android.view.View>(R.id.delete_button)!!.performClick()
        assertTrue(AppTestHost.idleUntil { library.mDeleteDialog.isResumed })
        (library.mDeleteDialog.binding as LibraryDeleteDialogBinding).deleteButton.performClick()

        AppTestHost.awaitWork("BookshelfPushWorker")
        assertEquals(setOf(101, 102, 104), AppTestHost.backend.shelf(email))
        assertTrue(AppTestHost.idleUntil { stored("Favourites") == listOf(102, 104) })
        assertEquals("Favourites", b.tvFolderName.text.toString())
        AppTestHost.tap(b.tvFolderName)
        assertTrue(AppTestHost.idleUntil { b.etFolderName.isFocused })
        b.etFolderName.onCreateInputConnection(EditorInfo())!!.run { deleteSurroundingText("Favourites".length, 0); commitText("Classics", 1) }
        AppTestHost.tap(b.bgFolderView)
        assertTrue(AppTestHost.idleUntil { stored("Classics") == listOf(102, 104) })
        assertEquals(listOf(101), stored(""))
    }

    /** More, Filter, Updated today: a book added from its page, last updated days before today, leaves the shelf. */
    @Test
    fun theUpdatedTodayFilterLeavesOutOlderBooks() {
        DetailSteps.openBook()
        RepositoryProvider.createBookShelfRepository().addToLibrary(101).blockingAwait()
        val (_, library) = LibraryTab.open()
        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.any { it.bookShelf.bookId == 101 } })
        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).actionView!!.performClick()
        val dialog = { tag: String -> library.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.requireView() }
        assertTrue(AppTestHost.idleUntil { dialog("LibraryMoreDialog") != null })
        dialog("LibraryMoreDialog")!!.requireViewById<android.view.View>(R.id.lib_filters).performClick()
        assertTrue(AppTestHost.idleUntil { dialog("LibraryFilterDialog") != null })
        dialog("LibraryFilterDialog")!!.requireViewById<android.widget.RadioGroup>(R.id.dialog_library_filter).check(R.id.dialog_library_more_updated_today)

        assertTrue(AppTestHost.idleUntil { library.mAdapter.data.none { it.bookShelf.bookId == 101 } })
    }
}
