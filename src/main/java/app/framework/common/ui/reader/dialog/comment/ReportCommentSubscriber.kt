/*
 * Pushes each report result into reportSubject, which as a BehaviorSubject replays the latest one
 * to new observers.
 */
package app.framework.common.ui.reader.dialog.comment

import app.model.ComplaintChapter
import resource.Resource

internal class ReportCommentSubscriber(private val commentsViewModel: CommentsViewModel) :
    kotlin.jvm.functions.Function1<Resource<ComplaintChapter>, Unit> {
    override fun invoke(complaint: Resource<ComplaintChapter>) {
        commentsViewModel.reportSubject.onNext(complaint)
    }
}
