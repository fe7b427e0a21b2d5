/*
 * Reports the book with the given reason. The fragment's bookId is converted with toInt() on each
 * call.
 */
package app.framework.common.ui.bookdetail

/**
 * 举报文本处理器
 */
class ReportTextHandler(
    private val fragment: BookDetailFragment
) : (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.reportBookViewModel.reportBook(fragment.bookId.toInt(), reason)
    }
}
