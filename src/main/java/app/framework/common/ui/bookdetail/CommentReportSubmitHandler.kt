/*
 * Forwards the chosen issue type to the fragment's reportComment call, together with the comment
 * id fixed at construction.
 */
package app.framework.common.ui.bookdetail

/**
 * 评论举报提交处理器
 */
class CommentReportSubmitHandler(
    private val fragment: BookDetailFragment,
    private val commentId: Int
) : (Int) -> Unit {
    override fun invoke(issueType: Int) {
        fragment.reportBookViewModel.reportComment(commentId, issueType)
    }
}
