/*
 * Maps a ComplaintChapter to a Resource holding it, through the single-argument Resource
 * constructor.
 */
package app.framework.common.ui.bookdetail

import app.model.ComplaintChapter
import resource.Resource

object ReportCommentWrapper :
        kotlin.jvm.functions.Function1<ComplaintChapter, Resource<ComplaintChapter>> {

    override fun invoke(it: ComplaintChapter): Resource<ComplaintChapter> {
        return Resource(it)
    }
}
