/*
 * Reacts to an operating flag. A true value shows the migration-full toast and sets scrollPending,
 * and no further toast appears while scrollPending stays true. Drag is disabled exactly while the
 * flag is true.
 */
package app.framework.common.ui.library

import android.widget.Toast
import com.ficcaopop.com.R

internal class EnsureSubscribeWarning(
    private val fragment: LibraryFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isOperating: Boolean) {
        if (!fragment.scrollPending) {
            if (isOperating) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.library_book_migration_full), Toast.LENGTH_SHORT).show()
                fragment.scrollPending = true
            }
        }
        // This runs whether or not the toast was shown, so a false value always turns drag back
        // on.
        fragment.dragDisabled = isOperating
    }
}
