/*
 * Marks the folder name as being edited and switches the name view into its editing layout.
 */
package app.framework.common.ui.library

/**
 * 点击文件修改名字
 */
class FolderNameClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        owner.folderNameEditing = true
        owner.updateFolderNameView(false, true, true)
    }
}
