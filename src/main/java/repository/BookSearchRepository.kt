/*
 * One report call with a nullable type; it emits a single Message.
 */
package repository

import app.model.Message
import io.reactivex.Single

interface BookSearchRepository {
    fun reportChapterIssue(page: Int, bookId: Int, categoryId: Int, keyword: String, type: String?): Single<Message>
}
