/*
 * Creates a new LibraryFolderBookAdapter on every call, with no caching.
 */
package app.framework.common.ui.library

internal data object LibraryFolderBookAdapterProvider : Function0<LibraryFolderBookAdapter> {
    override fun invoke(): LibraryFolderBookAdapter {
        return LibraryFolderBookAdapter()
    }
}
