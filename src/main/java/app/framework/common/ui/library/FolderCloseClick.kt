/*
 * Clears the folder name input; if the text is null, nothing happens.
 */
package app.framework.common.ui.library

/**
 * 点击关闭键，清空用户之前的输入
 */
class FolderCloseClick(private val owner: LibraryFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        owner.mBinding.etFolderName.text?.clear()
    }
}
