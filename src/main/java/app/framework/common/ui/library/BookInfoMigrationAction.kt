/*
 * Handles the move-to-folder entry of the book info dialog. While dragging is disabled it only
 * shows a toast. Otherwise, behind the login gate, it lists the fragment's folders with their book
 * counts in a MoveFolderDialog. A pick then runs FolderBookAddTask for this single book and
 * signals the view model with 1 when done.
 */
package app.framework.common.ui.library

import android.widget.Toast
import androidx.core.os.bundleOf
import app.framework.common.ui.bookdetail.ViewModelSignalRunnable
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.folder.FolderInfo
import app.framework.common.ui.library.folder.MoveFolderDialog
import com.ficcaopop.com.R
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.model.ExtendBookShelf

class BookInfoMigrationAction(
    private val fragment: LibraryFragment,
    private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
    override fun invoke(it: ExtendBookShelf) {
        // This check runs before the login gate, so a logged-out user also gets the toast.
        if (fragment.dragDisabled) {
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.library_book_migration_full), Toast.LENGTH_SHORT).show()
            return
        }
        // A logged-in user picks one of the shelf's folders, or a new one, for the book.
        fragment.requireLoginOrRun(source = "library") {
            val viewModel = fragment.libraryViewModel
            val bookIds = setOf(it.bookShelf.bookId)
            // The move runs on the io scheduler; the shelf's query emits again once it is written.
            val move = { folderName: String, create: Boolean ->
                viewModel.disposables.add(Completable.fromAction(FolderBookAddTask(viewModel, folderName, bookIds, create))
                    .subscribeOn(Schedulers.io())
                    .doOnComplete(ViewModelSignalRunnable(viewModel, 1))
                    .subscribe())
            }
            // Counts come from bookShelfGroups, and a name with no group counts as 0; for example,
            // folders A (3 books) and B (absent) become A/3 and B/0.
            val folders = ArrayList(fragment.folderNames.map { name -> FolderInfo(name, viewModel.bookShelfGroups[name]?.size ?: 0) })
            MoveFolderDialog().apply {
                arguments = bundleOf("key_folder_infos" to folders, "key_selected_folder_name" to it.bookShelf.folderName)
                // Picking an existing folder passes create as false; a newly named folder passes
                // true.
                onOpenBookFolder = { folderName -> move(folderName, false) }
                onOpenNewBookFolder = { folderName -> move(folderName, true) }
            }.show(fragment.childFragmentManager, "MoveFolderDialog")
        }
    }
}
