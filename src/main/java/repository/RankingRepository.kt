package repository

import app.model.ComplaintChapter
import rx.Single

interface RankingRepository {
    fun getRankingBooks(type: Int, typeDescendant: Int): Single<ComplaintChapter>
    /**
     * The result type is left open as Single<*>, unlike getRankingBooks.
     */
    fun getRankingByName(rankId: Int, searchText: String): Single<*>

}
