package app.framework.common.ui.library

import android.widget.Toast
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import com.ficcaopop.com.R
import app.model.ExtendBookShelf

class BookInfoMigrationAction(
    private val fragment: LibraryFragment,
    private val dialog: LibraryBookInfoDialog
) : (ExtendBookShelf) -> Unit {
    override fun invoke(it: ExtendBookShelf) {
        // While dragging is disabled, only the migration-full message is shown.
        if (fragment.dragDisabled) {
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.library_book_migration_full), Toast.LENGTH_SHORT).show()
            return
        }
        // The block is empty, so a logged-in user gets no further action here.
        fragment.requireLoginOrRun(source = "library") {}
    }
}
