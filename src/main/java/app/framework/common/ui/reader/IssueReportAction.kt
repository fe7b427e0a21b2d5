package app.framework.common.ui.reader

import com.ficcaopop.com.R

internal class IssueReportAction(
    private val fragment: ReaderFragment,
    private val selectionText: String,
    private val indexOfParagraph: Int,
) : kotlin.jvm.functions.Function2<Int, String, Unit> {
    /**
     * The success message is passed before the request is made, so it does not depend on the
     * outcome.
     */
    override fun invoke(issueType: Int, value: String) {
        com.facebook.appevents.j_2.D(
            fragment.requireContext(),
            fragment.getString(R.string.report_issue_success)
        )
        fragment.issueViewModel.run {
            repository.reportChapterIssue(
                fragment.mBookId,
                fragment.mViewModel.currentChapter.index,
                issueType,
                value,
                selectionText
            ).g(FunctionConsumer(ReportChapterIssuesCallback(this, issueType, indexOfParagraph), 0))
                .r()
                .let { disposables.b(it) }
        }
    }
}
