package app.framework.common.ui.reader

import android.view.View
import com.ficcaopop.com.R

class LibraryFullHandler(private val readerFragment: ReaderFragment) : (Boolean) -> Unit {

    override fun invoke(full: Boolean) {
        readerFragment.mBinding.readerAddToLibrary.visibility =
            if (!full) View.VISIBLE else View.GONE
        // Each branch passes a different string resource to the same call. Only the false branch
        // uses requireContext().
        if (full) {
            com.facebook.appevents.j_2.D(
                readerFragment.context,
                readerFragment.getString(R.string.added_to_library)
            )
        } else {
            com.facebook.appevents.j_2.D(
                readerFragment.requireContext(),
                readerFragment.getString(R.string.library_book_full)
            )
        }
    }
}
