/*
 * Declares a comment service whose lists of strings arrive as RxJava Flowable streams, one-shot
 * results as Single, and the remaining calls return nothing. The default methods at the end add no
 * behaviour of their own: each forwards straight to one abstract comment call, so an implementer
 * only supplies the abstract members.
 */
package app.comment.remote

import app.book.model.SearchBook
import app.book.model.SearchFilter
import app.book.model.SearchHotBook
import app.model.Pagination
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

interface CommentApi {

    fun getCommentIds(
        bookId: Int?
    ): DataStream<List<String>>

    fun getCommentDetail(): Single<SearchHotBook>

    fun fetchComments(
        bookId: String,
        type: Int,
        topicId: String?,
        commentId: String?,
        fromHot: Boolean?,
        userId: String?,
        pageSize: Int?,
        pageIndex: Int?
    ): Single<Pagination<SearchBook>>

    fun postComment(
        chapterId: Int,
        forChapter: Boolean = true,
        forText: String? = null,
        richText: String? = null,
        title: String? = null
    ): Single<SearchFilter>

    fun getUserComments(
        userId: String
    ): Single<Pagination<SearchBook>>

    fun clearComments()

    fun getDrafts(): DataStream<List<String>>

    fun deleteComment(
        commentId: String
    )

    fun likeComment(commentId: String, isLiked: Int): Single<SearchFilter>

    fun reportComment(commentId: String)

    // The names the search screens call these by.
    fun getHotKeywords(): DataStream<List<String>> = getDrafts()

    fun searchHotBook(): Single<SearchHotBook> = getCommentDetail()

    fun saveKeyword(keyword: String) = reportComment(keyword)

    fun searchBooks(bookName: String): Single<Pagination<SearchBook>> = getUserComments(bookName)

    /**
     * Arguments are forwarded by position, not by meaning: keyword becomes bookId, page becomes
     * type, groupId becomes topicId, section becomes commentId, useSection becomes fromHot,
     * bookTag becomes userId, words becomes pageSize and order becomes pageIndex.
     */
    fun searchBooks(
        keyword: String, page: Int, groupId: String?, section: String?, useSection: Boolean?,
        bookTag: String?, words: Int?, order: Int?
    ): Single<Pagination<SearchBook>> = fetchComments(keyword, page, groupId, section, useSection, bookTag, words, order)

    /**
     * keyword is passed on as commentId and page as isLiked.
     */
    fun getSearchFilter(keyword: String, page: Int): Single<SearchFilter> = likeComment(keyword, page)

    /**
     * Forwarded by position: page becomes chapterId, isFilter becomes forChapter, tag becomes
     * forText, categoryId becomes richText and section becomes title. keyword itself is not passed
     * on.
     */
    fun fetchSearchFilter(
        keyword: String, page: Int, isFilter: Boolean, tag: String? = null, section: String? = null,
        categoryId: String? = null
    ): Single<SearchFilter> = postComment(page, isFilter, tag, categoryId, section)
}
