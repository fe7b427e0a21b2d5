/*
 * Queues a like for one comment: invoking it emits the position and comment as a pair into the
 * view model's vote subject.
 */
package app.framework.common.ui.bookdetail

import app.comment.model.Comment

internal class AddLikeAction(private val fragment: BookDetailFragment, private val position: Int,
                             private val comment: Comment) : () -> Unit {

  override fun invoke() {
    with(fragment.bookDetailViewModel) {
      clickVoteSubject.onNext(position to comment)
    }
  }
}
