/*
 * Each call opens a new CommentReportDialog in the fragment's child fragment manager. Its chosen
 * issue is wired to a CommentReportSubmitHandler bound to the same comment id.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.comment.dialog.CommentReportDialog

/**
 * 评论举报对话框打开处理器
 */
class CommentReportDialogOpener(
    private val fragment: BookDetailFragment,
    private val commentId: Int
) : () -> Unit {
    override fun invoke() {
        CommentReportDialog().apply {
            onIssueSelected = CommentReportSubmitHandler(fragment, commentId)
        }.show(fragment.childFragmentManager, null)
    }
}
