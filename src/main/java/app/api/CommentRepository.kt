/*
 * Declares the comment operations the app calls, each answering with one Rx Single: posting a
 * comment on a book, reading pages of comments by book or by type and object, liking or unliking a
 * comment, and deleting one. The caller subscribes to get the result or the error.
 */
package app.api

import app.comment.model.Comment
import app.comment.model.PostCommentResult
import app.model.Message
import app.model.Pagination
import io.reactivex.Single

/**
 * The comment repository (RepositoryProvider.createCommentRepository; CommentDataRepository
 * implements it over CommentApi).
 */
interface CommentRepository {
    fun sendComments(sort: Int, bookId: Int, page: Int, content: String, chapterNum: Int): Single<PostCommentResult>

    fun getNewComments(
        type: Int,
        objectId: Int?,
        source: Int,
        rating: Int?,
        page: Int?,
        userId: Int
    ): Single<Pagination<Comment>>

    fun getComments(bookId: Int, pageSize: Int?, userId: Int?, chapterId: Int?): Single<Pagination<Comment>>

    fun submitCommentLike(commentId: Int, liked: Boolean): Single<Message>

    fun deleteComment(commentId: Int): Single<Message>
}
