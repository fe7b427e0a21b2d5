/*
 * Opens the comment dialog for this book, routes its score callback back to this fragment and logs
 * a new-comment event.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import group.deny.app.analytics.AnalyticsRegistry


class OpenCommentAction(private val fragment: BookDetailFragment) : Function0<Unit> {

    override fun invoke() {
        // toInt() throws on a non-numeric bookId, whereas ScoreSelectListener falls back to 0.
        val fragment = CommentDialogFragment.createForBook(this.fragment.bookId.toInt())
        fragment.listener = ScoreSelectListener(this.fragment)
        fragment.show(this.fragment.childFragmentManager, "CommentDialogFragment")
        AnalyticsRegistry.mFbLogger.logEvent("comment_new", bundleOf(Pair("position", "detail")))
        AnalyticsRegistry.mAnalytics.commentNewDetail()
    }
}
