/*
 * Handles a chapter issue report. It shows a success toast, then sends the issue type, value and
 * selected text for the current chapter, and adds the subscription to the reporting view model's
 * disposables.
 */
package app.framework.common.ui.reader

import com.ficcaopop.com.R

internal class IssueReportAction(
    private val fragment: ReaderFragment,
    private val selectionText: String,
    private val indexOfParagraph: Int,
) : kotlin.jvm.functions.Function2<Int, String, Unit> {
    override fun invoke(issueType: Int, value: String) {
        // The toast is shown right away, not after the request succeeds.
        android.widget.Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.report_issue_success),
            android.widget.Toast.LENGTH_SHORT
        ).show()
        fragment.issueViewModel.run {
            repository.reportChapterIssue(
                fragment.bookId,
                fragment.mBinding.readerPageView.currentChapter.index,
                issueType,
                value,
                selectionText
            ).doOnSuccess(FunctionConsumer(ReportChapterIssuesDisposable(this, issueType, indexOfParagraph), 0))
                .subscribe({ }, { })
                .let { disposables.add(it) }
        }
    }
}
