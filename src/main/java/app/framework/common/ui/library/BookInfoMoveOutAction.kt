package app.framework.common.ui.library

import android.widget.Toast
import android.view.View
import app.framework.common.requireLoginOrRun
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.internal.operators.completable.d_2
import app.model.ExtendBookShelf
import rx.RxSchedulers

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
            val moveOutDisposable = d_2(MoveOutBooksAction(viewModel, bookIds, false))
                .subscribeOn(RxSchedulers.io)
                .doOnComplete(MoveOutDoneAction(viewModel))
                .subscribe()
            viewModel.disposables.add(moveOutDisposable)
            fragment.folderBookAdapter.notifyDataSetChanged()
            // This reads the adapter's data as it is now and does not wait for the move-out above
            // to complete.
            if (fragment.folderBookAdapter.data.isEmpty()) {
                fragment.mBinding.bgFolderView.visibility = View.GONE
                fragment.folderName = ""
                // The folder has no books left
                val folderViewModel = fragment.libraryViewModel
                // 0 is passed along with the folder name.
                val folderDisposable = d_2(EmptyFolderAction(folderViewModel, folderName, 0))
                    .subscribeOn(RxSchedulers.io)
                    .subscribe()
                folderViewModel.disposables.add(folderDisposable)
            }
            AnalyticsRegistry.mFbLogger.logEvent("lib_dia_menu_move_out", null)
            AnalyticsRegistry.mAnalytics.trackMoveOutMenu()
        }
    }
}
