/*
 * Replaces the fragment's comment list with a fresh page and hands it to the controller with the
 * server-reported total, not the page size.
 */
package app.framework.common.ui.bookdetail

import app.model.Pagination
import app.comment.model.Comment

internal class CommentSubscriber(private val fragment: BookDetailFragment) : (Pagination<Comment>) -> Unit {
  override fun invoke(commentPagination: Pagination<Comment>) {
    fragment.totalComments.clear()

    fragment.totalComments.addAll(commentPagination.data)

    fragment.controller.setComments(fragment.totalComments, commentPagination.total)
  }

}
