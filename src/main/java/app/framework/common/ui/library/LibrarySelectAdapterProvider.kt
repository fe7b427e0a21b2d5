/*
 * Creates a new LibrarySelectAdapter on every call, with no caching.
 */
package app.framework.common.ui.library

internal data object LibrarySelectAdapterProvider : Function0<LibrarySelectAdapter> {
    override fun invoke(): LibrarySelectAdapter {
        return LibrarySelectAdapter()
    }
}
