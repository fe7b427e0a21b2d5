/*
 * Opens the fragment's delete confirmation dialog through the child fragment manager, after
 * setting its onDelete to a DeleteConfirmConsumer bound to this same fragment.
 */
package app.framework.common.ui.library

import com.ficcaopop.com.R

internal class EnsureSubscribeDelete(
    private val fragment: LibraryFragment,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.mDeleteDialog.onDelete = DeleteConfirmConsumer(fragment)
        fragment.mDeleteDialog.show(
            fragment.childFragmentManager,
            fragment.getString(R.string.library_delete_dialog_hint)
        )
    }
}
