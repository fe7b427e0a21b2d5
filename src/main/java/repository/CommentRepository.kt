/*
 * Comment storage: Unit-returning writes and clears, plus getComments, a Flowable of lists per id.
 */
package repository

import app.model.ActOperation
import app.model.PopupAct
import io.reactivex.Flowable as DataStream

interface CommentRepository {
    fun saveDraft(act: ActOperation)
    fun getComments(id: Int): DataStream<List<PopupAct>>
    fun clearComments()
    fun addComment(popupAct: PopupAct)
}
