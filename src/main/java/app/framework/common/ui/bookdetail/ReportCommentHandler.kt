/*
 * Forwards each Resource of ComplaintChapter it receives into the view model's
 * reportCommentSubject through onNext.
 */
package app.framework.common.ui.bookdetail

import app.model.ComplaintChapter
import resource.Resource

class ReportCommentHandler(private val viewModel: ReportBookViewModel) :
        kotlin.jvm.functions.Function1<Resource<ComplaintChapter>, Unit> {

    override fun invoke(resource: Resource<ComplaintChapter>) {
        viewModel.reportCommentSubject.onNext(resource)
    }
}
