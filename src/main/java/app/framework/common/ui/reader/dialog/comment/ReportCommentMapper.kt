/*
 * A stateless singleton that wraps a report reply in a Resource, matching the type of the error
 * branch.
 */
package app.framework.common.ui.reader.dialog.comment

import app.model.ComplaintChapter
import resource.Resource

internal object ReportCommentMapper :
    kotlin.jvm.functions.Function1<ComplaintChapter, Resource<ComplaintChapter>> {
    override fun invoke(complaint: ComplaintChapter): Resource<ComplaintChapter> {
        return Resource(complaint)
    }
}
