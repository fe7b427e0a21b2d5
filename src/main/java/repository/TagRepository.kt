/*
 * Tag queries: most return a Single with one result, while getTagList and getTagHistory stream
 * lists of StoreRecommend through a Flowable.
 */
package repository

import app.model.Book
import app.model.StoreRecommend
import app.model.SubRecommend
import app.model.UpdateBookList
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

interface TagRepository {
    fun getTagCount(userId: String, address: Int?): Single<SubRecommend>
    fun getTagBooks(tagId: Int, format: String, id: Int?, headerFooter: Int?): Single<UpdateBookList>
    fun getTagInfo(count: Int, priority: Int?): Single<SubRecommend>
    fun getTagList(tab: String, index: Int?, comparator: Boolean): DataStream<List<StoreRecommend>>
    fun getTagSummary(prev: Int, format: Int): Single<*>
    /**
     * Only id is required; path and height default to null and weight has a default too, so
     * getTagRanking(id) is valid.
     */
    fun getTagRanking(id: Int, path: Int? = null, height: Int? = null, weight: String = ""): Single<List<Book>>
    fun getTagHistory(address: Int?, comparator: Boolean, dataIndex: Int): DataStream<List<StoreRecommend>>
}
