/*
 * Adds the same-author books section only when booksTotal is not 0; a total of 0 leaves the
 * fragment untouched.
 */
package app.framework.common.ui.bookdetail

import app.model.SameAuthorBooks

class ShowOtherBooksReference(private val receiver: BookDetailFragment) : Function1<SameAuthorBooks, Unit> {

    override fun invoke(p0: SameAuthorBooks) {
        if (p0.booksTotal != 0) {
            receiver.selectedCommentId = p0.appLink
            receiver.controller.setSameAuthorBooks(p0)
        }
    }
}
