/*
 * Creates a new LibraryDeleteDialog on every call. Nothing is cached, so callers must hold the
 * instance they get.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryDeleteDialog

internal data object LibraryDeleteDialogProvider : Function0<LibraryDeleteDialog> {
    override fun invoke(): LibraryDeleteDialog {
        return LibraryDeleteDialog()
    }
}
