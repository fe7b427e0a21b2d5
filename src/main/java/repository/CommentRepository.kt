package repository

import app.model.ActOperation
import app.model.PopupAct
import rx.DataStream

interface CommentRepository {
    fun addComment(episode: ActOperation)
    /**
     * Only getComments returns a stream; the other calls return no value.
     */
    fun getComments(id: Int): DataStream<List<PopupAct>>
    fun clearComments()
    fun saveDraft(comment: PopupAct)
}
