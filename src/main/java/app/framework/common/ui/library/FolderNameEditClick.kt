/*
 * Works like the folder name click but skips the view update when the input already has focus. The
 * editing flag is set in both cases.
 */
package app.framework.common.ui.library

/**
 * 点击文件夹名输入框，进入编辑状态
 */
class FolderNameEditClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        owner.folderNameEditing = true
        // 如果用户正在输入文字，什么都不用做
        if (owner.mBinding.etFolderName.isFocused) {
            return
        }
        // 否则，用户准备进入到输入状态
        owner.updateFolderNameView(false, true, true)
    }
}
