/*
 * Callback for a Message that ignores its content and pushes the pair (feedType, indexOfParagraph)
 * to the owning IssueReportViewModel's stateSubject.
 */
package app.framework.common.ui.reader

import app.model.Message

class ReportChapterIssuesDisposable(private val owner: IssueReportViewModel,
                                    private val feedType: Int,
                                    private val indexOfParagraph: Int) : (Message) -> Unit {
    override fun invoke(message: Message) {
        owner.stateSubject.onNext(feedType to indexOfParagraph)
    }
}
