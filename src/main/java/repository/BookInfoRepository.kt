/*
 * Book and reward lookups in RxJava form: every method except getBookChapters returns a Single
 * yielding one value or an error, while getBookChapters returns a Flowable, imported under the
 * alias DataStream, that can emit many values over time.
 */
package repository

import app.model.ActAllList
import app.model.ActOperationList
import app.model.Benefits
import app.model.Message
import app.model.WelfareSign
import com.elritix.domain.model.DialogRecommend
import io.reactivex.Flowable as DataStream
import io.reactivex.Single

interface BookInfoRepository {
    /**
     * getHomeConfig and getCategories take no arguments.
     */
    fun getHomeConfig(): Single<Benefits>
    fun getCategories(): Single<WelfareSign>
    fun getBookStatus(bookId: Int): Single<Message>
    fun getBookDetail(libraryId: String): Single<ActAllList>
    fun getBooksByIds(bookIds: List<Int>): Single<Message>
    /**
     * id is nullable, so the signature allows a request without one.
     */
    fun getRecommendDialog(id: Int?): Single<DialogRecommend>
    fun getBookTags(bookId: Int): Single<Message>
    fun getBookChapters(bookId: Int): DataStream<ActOperationList>
    fun receiveRewards(ids: IntArray): Single<Message>
    fun getActAllList(): Single<ActAllList>
}
