/*
 * A stateless singleton that wraps a complaint response in a Resource holding it as data.
 */
package app.framework.common.ui.comment

import app.model.ComplaintChapter
import resource.Resource

object ReportCommentMapper: Function1<ComplaintChapter, Resource<ComplaintChapter>>{
    override fun invoke(complaint: ComplaintChapter): Resource<ComplaintChapter> {
        return Resource(complaint)
    }
}
