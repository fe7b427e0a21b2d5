/*
 * Forwards each chapter-issue report result it receives into the view model's
 * reportChapterIssuesSubject through onNext.
 */
package app.framework.common.ui.bookdetail

import app.model.Message
import resource.Resource

class ReportChapterIssuesHandler(private val viewModel: ReportBookViewModel) :
        kotlin.jvm.functions.Function1<Resource<Message>, Unit> {

    override fun invoke(resource: Resource<Message>) {
        viewModel.reportChapterIssuesSubject.onNext(resource)
    }
}
