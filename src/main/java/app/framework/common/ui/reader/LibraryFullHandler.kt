/*
 * Reacts to the library-full flag. The add-to-library button is visible only when the flag is
 * false, and each case shows its own short toast.
 */
package app.framework.common.ui.reader

import android.view.View
import com.ficcaopop.com.R

class LibraryFullHandler(private val readerFragment: ReaderFragment) : (Boolean) -> Unit {

    override fun invoke(full: Boolean) {
        readerFragment.mBinding.readerAddToLibrary.visibility =
            if (!full) View.VISIBLE else View.GONE
        // A true flag toasts the added_to_library string, while false toasts library_book_full.
        if (full) {
            android.widget.Toast.makeText(
                readerFragment.context,
                readerFragment.getString(R.string.added_to_library),
                android.widget.Toast.LENGTH_SHORT
            ).show()
        } else {
            android.widget.Toast.makeText(
                readerFragment.requireContext(),
                readerFragment.getString(R.string.library_book_full),
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }
}
