/*
 * Seeds a finished download straight into local storage, walks the Library tab's More menu to the
 * downloads screen, and deletes that download through edit mode and a confirmation. The test
 * passes only when both the download list and the book's saved chapters are empty. Each step waits
 * on the one before, since each screen or dialog appears asynchronously.
 */
package app.framework.common.ui.download

import androidx.fragment.app.DialogFragment
import app.entity.BookshelfRecord
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment
import app.framework.common.ui.library.LibraryTab
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import com.elritix.data.BookDataRepository
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Managing downloads: More > Downloads in the Library tab opens the downloads screen, which
 * lists a downloaded book; Edit, a tap on it and Delete with the confirmation remove its download.
 */
class ChapterDownloadManageActivityTest : AppTest() {

    @Test
    fun aDownloadedBookIsListedAndItsDownloadDeleted() {
        // Downloaded earlier: the book's download row and its three chapters.
        val books = RepositoryProvider.createBookRepository() as BookDataRepository
        // The row is written through the download DAO, so the book is listed without any download
        // ever running.
        books.providers.localProvider.dbHolder.database.downloadDao()
            .insert(BookshelfRecord(0, 104, "The Quiet Room at Ashcombe", "", null, 0, 3, 104003, 1L, 0))
        // These three chapter ids are what the last assertion expects to be gone.
        books.saveDownloadChapters(104, listOf(104001, 104002, 104003))
        val (controller, library) = LibraryTab.open()

        // The More item is an action view, so its view is clicked rather than the menu action
        // being performed.
        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).actionView!!.performClick()
        // The dialog's binding is read only once it is resumed, after its views exist.
        assertTrue(AppTestHost.idleUntil { library.childFragmentManager.findFragmentByTag("LibraryMoreDialog")?.isResumed == true })
        val more = library.childFragmentManager.findFragmentByTag("LibraryMoreDialog") as LibraryMoreDialog
        more.getBinding().downloadListLayout.performClick()
        val downloads = AppTestHost.next<ChapterDownloadManageActivity>(controller.get())
        assertTrue(AppTestHost.idleUntil { "The Quiet Room at Ashcombe" in AppTestHost.texts(downloads) })
        val manage = downloads.supportFragmentManager.fragments.filterIsInstance<ChapterDownloadManageFragment>().single()
        // Edit mode must be on first; otherwise the tap on row 0 does not select it for deletion.
        manage.mBinding.toolbar.menu.performIdentifierAction(R.id.menu_edit, 0)
        LibraryTab.tap(manage.mBinding.downloadList, 0)
        manage.mBinding.taskDelete.performClick()
        assertTrue(AppTestHost.idleUntil { manage.childFragmentManager.fragments.any { it is DialogFragment && it.isResumed } })
        // The confirmation is found by type; single fails if any other dialog fragment is
        // attached.
        val confirm = manage.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        confirm.requireView().findViewById<android.view.View>(R.id.positive)!!.performClick()

        // Deletion empties the download list first; the chapter check follows once that has
        // happened.
        assertTrue(AppTestHost.idleUntil { books.rxDownloadList().blockingFirst().isEmpty() })
        assertTrue(books.getDownloadChapters(104).isEmpty())
    }
}
