/*
 * Declares Retrofit endpoints that list, vote on, post and delete comments, each returning an
 * RxJava Single with one parsed response or an error. Both list calls use v1/comment.list and page
 * with offset and limit. Voting and deleting send form fields, while posting sends a
 * CommentPostModel body.
 */
package app.comment.api

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface CommentApi {
    @GET("v1/comment.list")
    fun getComments(
        @Query("comment_target") reference: Int,
        @Query("comment_type") type: Int?,
        @Query("list_type") listType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("order") order: Int?,
        @Query("isTotal") isTotal: Int
    ): Single<PaginationModel<CommentModel>>

    @GET("v1/comment.list")
    fun getCommentsFiltered(
        @Query("comment_target") reference: Int,
        @Query("comment_type") type: Int?,
        @Query("list_type") listType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("chapter_id") chapterId: Int?,
        @Query("what_paragraph") chapterParagraphId: Int?,
        @Query("isTotal") isTotal: Int,
        @Query("order") order: Int,
        @Query("limit_vote") limit_vote: Int?
    ): Single<PaginationModel<CommentModel>>

    /**
     * The leading slash resolves this path from the host root, so any path segment in the base URL
     * is dropped here, unlike for the other calls.
     */
    @POST("/v1/comment.vote2")
    @FormUrlEncoded
    fun voteComment(
        @Field("comment_id") commentId: Int,
        @Field("type") type: String
    ): Single<MessageModel>

    @POST("v1/comment.post")
    fun postComment(
        @Body postCommentModel: CommentPostModel
    ): Single<PostCommentResultModel>

    @POST("v1/comment.del")
    @FormUrlEncoded
    fun deleteComment(
        @Field("comment_id") commentId: Int
    ): Single<MessageModel>
}
