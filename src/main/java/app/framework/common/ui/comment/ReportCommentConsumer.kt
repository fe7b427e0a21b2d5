/*
 * Forwards each report result into the view model's loadStateSubject.
 */
package app.framework.common.ui.comment

import app.model.ComplaintChapter
import resource.Resource

class ReportCommentConsumer(private val viewModel: CommentViewModel): Function1<Resource<ComplaintChapter>, kotlin.Unit> {

    override fun invoke(reportState: Resource<ComplaintChapter>) {
        viewModel.loadStateSubject.onNext(reportState)
    }


}
