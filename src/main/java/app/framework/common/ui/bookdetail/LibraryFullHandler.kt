/*
 * When full is true, switches the add button to the in-library icon, marks the fragment loaded and
 * shows the added toast; otherwise it shows the library-full toast.
 */
package app.framework.common.ui.bookdetail

import android.widget.Toast
import app.ui.binding.BookDetailBinding2

import com.ficcaopop.com.R

class LibraryFullHandler(val fragment: BookDetailFragment) : Function1<Boolean, Unit> {

    override fun invoke(full: Boolean) {
        val binding = fragment.binding
        if (full) {
            (binding!! as BookDetailBinding2).bookDetailAdd.setImageResource(R.drawable.ic_book_detail_in_library)
            fragment.hasLoaded = true
            Toast.makeText(fragment.context, fragment.getString(R.string.added_to_library), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.library_book_full), Toast.LENGTH_SHORT).show()
        }
    }
}
