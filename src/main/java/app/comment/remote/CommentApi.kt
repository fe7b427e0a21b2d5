package app.comment.remote

import app.book.model.SearchHotBook
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

interface CommentApi {

    fun getCommentIds(
        bookId: Int?
    ): DataStream<List<String>>

    fun getCommentDetail(): Single<SearchHotBook>

    /**
     * fromHot, pageSize and pageIndex are nullable, so callers may leave them unset.
     */
    fun fetchComments(
        bookId: String,
        type: Int,
        topicId: String,
        commentId: String,
        fromHot: Boolean?,
        userId: String,
        pageSize: Int?,
        pageIndex: Int?
    ): Single<*>

    /**
     * Overrides cannot redeclare these defaults, so every implementation uses them.
     */
    fun postComment(
        chapterId: Int,
        forChapter: Boolean = true,
        forText: String? = null,
        richText: String? = null,
        title: String? = null
    ): Single<*>

    fun getUserComments(
        userId: String
    ): Single<*>

    fun clearComments()

    fun getDrafts(): DataStream<List<String>>

    fun deleteComment(
        commentId: String
    )

    fun likeComment(commentId: String, isLiked: Int): Single<*>

    fun reportComment(commentId: String)
}
