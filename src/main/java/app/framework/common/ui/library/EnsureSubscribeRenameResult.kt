/*
 * Whatever the rename outcome, this ends the fragment's folder name editing state and notifies
 * EventCenter.
 */
package app.framework.common.ui.library


internal class EnsureSubscribeRenameResult(
    private val fragment: LibraryFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        fragment.folderNameEditing = false
        EventCenter.notifyChanged()
    }
}
