/*
 * Applies a vote locally: it replaces the comment at the given index with a copy marked voted and
 * republishes the whole list.
 */
package app.framework.common.ui.bookdetail

import app.comment.model.Comment

internal class ClickVoteProofreadSubscriber(private val fragment: BookDetailFragment) : (Pair<Int, Comment>) -> Unit {
  override fun invoke(p1: Pair<Int, Comment>) {
    val (index, comment) = p1

    fragment.totalComments[index] = comment.copy(isVote = 1)

    fragment.controller.setComments(fragment.totalComments, fragment.totalComments.size)

  }

}
