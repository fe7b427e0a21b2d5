/*
 * User queries: Single for one-off results, and Flowable (aliased DataStream) for getUserLevel and
 * getUserFollowers, which can emit more than once.
 */
package repository

import app.model.NewGenreList
import app.model.Recommend
import app.model.StoreRecommend
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

interface UserRepository {
    /**
     * count and align default to null, so getUserBooks(tab) alone is a valid call.
     */
    fun getUserBooks(tab: String, count: Int? = null, align: Int? = null): Single<Recommend>
    fun getUserLevel(count: Int?): DataStream<NewGenreList>
    fun getUserBadges(id: Int, priority: Int?): Single<Recommend>
    fun getUserFollowers(tab: String, count: Int? = null, regular: Int? = null): DataStream<Recommend>
    fun getUserProfile(tab: String, count: Int?): Single<StoreRecommend>
    fun getUserActivity(id: Int, prev: Int, size: Int?, count: Int?): Single<app.model.EndPageBook>
}
