package repository

import app.model.ComplaintChapter
import io.reactivex.Single

interface RankingRepository {
    fun reportComment(category: Int, rankId: Int): Single<ComplaintChapter>
    /**
     * The result type is left open as Single<*>, unlike reportComment.
     */
    fun reportBook(bookId: Int, type: String): Single<*>

}
