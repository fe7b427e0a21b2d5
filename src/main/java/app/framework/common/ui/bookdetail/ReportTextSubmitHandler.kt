/*
 * Submits the reason as a book report for the fragment's bookId, which is read and converted with
 * toInt() at each call.
 */
package app.framework.common.ui.bookdetail

/**
 * 举报原因提交处理器
 */
class ReportTextSubmitHandler(
    private val fragment: BookDetailFragment
) : (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.reportBookViewModel.reportBook(fragment.bookId.toInt(), reason)
    }
}
