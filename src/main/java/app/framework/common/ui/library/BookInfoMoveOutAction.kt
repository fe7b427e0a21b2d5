package app.framework.common.ui.library

import android.widget.Toast
import android.view.View
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import app.framework.common.ui.bookdetail.ViewModelSignalRunnable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.model.ExtendBookShelf

class BookInfoMoveOutAction(
    private val fragment: LibraryFragment,
    private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
    /**
     * Moves one book out of its folder, then clears the folder state if the folder adapter is left
     * empty.
     */
    override fun invoke(it: ExtendBookShelf) {
        if (fragment.dragDisabled) {
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.library_book_migration_full), Toast.LENGTH_SHORT).show()
            return
        }
        fragment.requireLoginOrRun(source = "library") {
            // Read from the shelf entry, so the name is still at hand after fragment.folderName is
            // cleared below.
            val folderName = it.bookShelf.folderName
            val viewModel = fragment.libraryViewModel
            val bookIds = setOf(it.bookShelf.bookId)
            // Runs on the io scheduler and is tracked in viewModel.disposables.
            val moveOutDisposable = Completable.fromAction(FolderBookAddTask(viewModel, bookIds, false))
                .subscribeOn(Schedulers.io())
                .doOnComplete(ViewModelSignalRunnable(viewModel, 1))
                .subscribe()
            viewModel.disposables.add(moveOutDisposable)
            fragment.folderBookAdapter.notifyDataSetChanged()
            // This reads the adapter's data as it is now and does not wait for the move-out above
            // to complete.
            // It still holds the book being moved out, so the folder counts as empty when no
            // other book is left in it.
            if (fragment.folderBookAdapter.data.all { book -> book == it }) {
                fragment.mBinding.bgFolderView.visibility = View.GONE
                fragment.folderName = ""
                // The folder has no books left
                val folderViewModel = fragment.libraryViewModel
                // 0 is passed along with the folder name.
                val folderDisposable = Completable.fromAction(LibraryActionTask(folderViewModel, folderName, 0))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                folderViewModel.disposables.add(folderDisposable)
            }
            AnalyticsRegistry.mFbLogger.logEvent("lib_dia_menu_move_out", null)
            AnalyticsRegistry.mAnalytics.libDiaMenuMoveOut()
        }
    }
}
