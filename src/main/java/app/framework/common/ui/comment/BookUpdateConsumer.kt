/*
 * Forwards each Book it receives into the view model's bookSubject.
 */
package app.framework.common.ui.comment

import app.model.Book

class BookUpdateConsumer(
    private val viewModel: CommentViewModel
) : Function1<Book, kotlin.Unit> {
    override fun invoke(book: Book) {
        viewModel.bookSubject.onNext(book)
    }
}
