package repository

import app.model.RankingBookList
import app.model.RankingTabList
import rx.DataStream
import rx.Single

interface RewardRepository {
    /**
     * id and count may be null; prev and priority are required.
     */
    fun getRewardSummary(id: Int?, tab: String, count: Int?, prev: Int, priority: Int): Single<RankingBookList>
    fun getRewardRecords(bookId: Int?): DataStream<RankingTabList>
}
