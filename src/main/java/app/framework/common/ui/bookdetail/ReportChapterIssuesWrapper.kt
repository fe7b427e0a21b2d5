/*
 * Maps a Message to a Resource holding it, through the single-argument constructor.
 */
package app.framework.common.ui.bookdetail

import app.model.Message
import resource.Resource

object ReportChapterIssuesWrapper : kotlin.jvm.functions.Function1<Message, Resource<Message>> {

    override fun invoke(it: Message): Resource<Message> {
        return Resource(it)
    }
}
