/*
 * Sends user issue reports to the remote API: chapter error feedback as a string map, and web
 * error reports as a multipart upload with an optional photo. Each call turns the server reply
 * into a Message through ModelMappers.message, then applies
 * ExceptionTransform.SingleErrorResolver, so callers get a Single<Message> whose errors have
 * passed through that transformer.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import java.io.File
import app.model.Message
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.BookSearchRepository
import io.reactivex.Single

/**
 * Implementation of the [BookSearchRepository] interface.
 */
class IssueReportDataRepository(val component: CoreStore) : BookSearchRepository {

    /**
     * The numeric ids and the feed type go out as decimal strings, and chapterErrorContent is put
     * in the map as it is, so it may be null.
     */
    override fun reportChapterIssue(
        bookId: Int,
        chapterId: Int,
        feedType: Int,
        feedContent: String,
        chapterErrorContent: String?
    ): Single<Message> {
        return component.remoteProvider.api.addChapterErrorFeedback(
            mapOf(
                "book_id" to bookId.toString(),
                "chapter_id" to chapterId.toString(),
                "feed_type" to feedType.toString(),
                "feed_content" to feedContent,
                "chapter_error_content" to chapterErrorContent
            )
        )
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    fun reportWebError(content: String, url: String?, file: File?): Single<Message> {
        return component.remoteProvider.api.submitErrorReport(
            content.toRequestBody("text/plain".toMediaTypeOrNull()),
            url,
            file?.let {
                // A given file is sent as a form-data part named "photo" under the file's own
                // name; a null file skips this block and passes null.
                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it)
                MultipartBody.Part.createFormData("photo", it.name, requestFile)
            }
        )
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }
}
