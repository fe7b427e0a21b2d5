/*
 * Supplies the fragment-scoped IssueReportViewModel, built by its factory on the first request and
 * reused from the fragment's store afterwards.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

internal class IssueViewModelLambda(
    private val readerFragment: ReaderFragment
) : () -> IssueReportViewModel {
    override operator fun invoke(): IssueReportViewModel {
        return ViewModelProvider(
            readerFragment,
            IssueReportViewModel.IssueReportViewModelFactory()
        ).get(IssueReportViewModel::class.java)
    }
}
