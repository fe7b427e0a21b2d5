/*
 * listRankingBook pages with page and perPage and emits once; getRewardRecords streams through a
 * Flowable.
 */
package repository

import app.model.RankingBookList
import app.model.RankingTabList
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

interface RewardRepository {
    fun listRankingBook(type: Int?, rankId: String, sect: Int?, page: Int, perPage: Int): Single<RankingBookList>
    fun getRewardRecords(bookId: Int?): DataStream<RankingTabList>
}
