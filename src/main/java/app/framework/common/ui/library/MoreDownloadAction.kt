/*
 * Opens the chapter download management screen from the library's more dialog, passing 0 as the
 * start argument.
 */
package app.framework.common.ui.library

import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.ui.library.dialog.LibraryMoreDialog

class MoreDownloadAction(private val dialog: LibraryMoreDialog) :
    () -> Unit {

    override fun invoke() {
        ChapterDownloadManageActivity.start(dialog.requireContext(), 0)
    }
}
