/*
 * Opens the book detail screen for the reader's book with the source "reader", using the more
 * dialog's context, and then closes the reader menu.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.bookdetail.BookDetailActivity

class OpenBookDetailCallback(
    private val dialogOwner: ReaderMoreDialog,
    private val fragment: ReaderFragment,
) : Function0<Unit> {
    override fun invoke() {
        BookDetailActivity.start(
            dialogOwner.requireContext(),
            fragment.bookId.toString(),
            "reader",
        )
        fragment.closeMenu()
    }
}
