/*
 * Implements CommentRepository on top of CommentApi, creating the API client from the container's
 * networkHelper on every call. Each request passes through ExceptionTransform.SingleErrorResolver
 * before ModelMappers turns the network models into app types. getComments also deletes, for every
 * fetched comment id, the local row that CommentLikeUpdater upserts through the same commentDao.
 * Server-side likes and deletes go through the API only and leave local rows untouched.
 */
package com.elritix.data.comment

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.ModelMappers
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.comment.database.AppDatabase
import com.elritix.data.comment.network.model.CommentPostModel
import io.reactivex.schedulers.Schedulers
import app.api.CommentRepository
import app.comment.model.Comment
import app.comment.model.CommentData
import app.comment.model.PostCommentResult
import app.model.Message
import app.model.Pagination
import app.comment.api.CommentApi
import io.reactivex.Single

class CommentDataRepository(val container: CommentServices) : CommentRepository {

    /**
     * The CommentPostModel fields go in the order sort, content, page, bookId, chapterNum, which
     * differs from the parameter order. The result holds CommentData only when the response data
     * is non-null; otherwise it holds null.
     */
    override fun sendComments(
        sort: Int, bookId: Int, page: Int, content: String, chapterNum: Int
    ): Single<PostCommentResult> = container.networkHelper.create(CommentApi::class.java)
        .postComment(
            CommentPostModel(
                sort,
                content,
                page,
                bookId,
                chapterNum
            )
        )
        .compose(ExceptionTransform.SingleErrorResolver())
        .map { PostCommentResult(it.code, it.desc, it.data?.let { c -> CommentData(c.commentId) }) }


    override fun getNewComments(
        type: Int,
        objectId: Int?,
        source: Int,
        rating: Int?,
        page: Int?,
        userId: Int
    ): Single<Pagination<Comment>> {
        // The fixed values 2, 15, 1 and 0 sit between the caller's arguments. A null objectId,
        // rating or page is passed on as null.
        return container.networkHelper.create(CommentApi::class.java)
            .getCommentsFiltered(
                type,
                objectId,
                2,
                source,
                15,
                rating,
                page,
                1,
                userId,
                0
            )
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { response -> ModelMappers.pagination(response) { response.data.map { ModelMappers.comment(it) } } }
    }

    override fun getComments(
        bookId: Int,
        pageSize: Int?,
        userId: Int?,
        chapterId: Int?
    ): Single<Pagination<Comment>> {
        // A null pageSize becomes 15, so a call with pageSize null asks for 15 while pageSize 30
        // asks for 30. chapterId is passed second, ahead of the fixed 2 and 0.
        return container.networkHelper.create(CommentApi::class.java)
            .getComments(
                bookId,
                chapterId,
                2,
                0,
                pageSize ?: 15,
                userId,
                1
            )
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { response -> ModelMappers.pagination(response) { response.data.map { ModelMappers.comment(it) } } }
            .map {
                // Drop the locally stored like state of every fetched comment
                it.data.forEach { w ->
                    container.localStore
                        .commentDao()
                        .deleteById(w.id)
                }
                // The page is returned unchanged, so the local deletes never filter the results.
                // An empty data list performs no deletes.
                it
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * liked true sends give and false sends cancel, and the server reply is mapped with
     * ModelMappers.message.
     */
    override fun submitCommentLike(commentId: Int, liked: Boolean): Single<Message> =
        container.networkHelper.create(CommentApi::class.java)
            .voteComment(commentId, if (liked) "give" else "cancel")
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.message(it) }

    /**
     * Only the server is called here, so any local like row for this comment stays in place.
     */
    override fun deleteComment(commentId: Int): Single<Message> =
        container.networkHelper.create(CommentApi::class.java)
            .deleteComment(commentId)
            .subscribeOn(Schedulers.io())
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.message(it) }
}
