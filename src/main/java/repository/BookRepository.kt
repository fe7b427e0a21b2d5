/*
 * Gathers book operations in three calling styles: functions returning Unit give the caller
 * nothing to wait on, Single and Completable results yield one value or only completion, and
 * getBookHistory and observeSubscriptionChapterIds return Flowables that can keep emitting.
 * Several methods expose Single<*>, so their value reaches callers as Any?. Default arguments
 * declared here hold for every implementation, since Kotlin does not let overriding functions
 * redeclare defaults.
 */
package repository

import app.model.Book
import app.model.BookAndExtension
import app.model.BatchSubscribeInfo
import app.model.Chapter
import app.model.ChapterPurchase
import app.model.DedicatedData
import app.model.FanRanksList
import app.model.LastPageBookInfo
import app.model.Message
import app.model.NewBookItem
import app.model.PromptInfo
import app.model.ReadLog
import app.model.RewardTopThree
import app.model.Score
import app.model.TortBookInfo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BookRepository {
    fun getReadLog(bookId: Int): Single<ReadLog>
    fun getBookRewardRanking(bookId: Int): Single<FanRanksList>
    fun postBookScore(bookId: Int, page: Int): Single<*>
    fun setBookFlag(bookId: Int, flag: Boolean)
    /** Keeps the book's auto-unlock choice for the user, where the reader reads it back. */
    fun setAutoSubscribe(bookId: Int, enabled: Boolean)
    /**
     * Omitted arguments fall back to keyword "0" and page 50. The result is a Set, so the same id
     * can appear only once.
     */
    fun pullCloudHistory(keyword: String = "0", page: Int = 50, sort: String = ""): Single<Set<Int>>
    /**
     * ordered defaults to true; the result is a List, so unlike pullCloudHistory it keeps an order
     * and can hold repeats.
     */
    fun getBooksByIdList(list: IntArray, ordered: Boolean = true): Single<List<Int>>
    fun unlockBook(chapterIds: Int): Completable
    fun removeBook(chapterId: Int)
    fun getBookPrice(bookId: Int, page: Int): Single<*>
    fun getBookInfo(bookId: Int): Single<ChapterPurchase>

    fun getBookRelease(bookId: Int): Single<DedicatedData>
    fun clearDownloadHistory()
    fun followBook(bookId: Int)

    fun getBookComments(bookId: Int): Completable
    fun removeBookFromShelf(shelfId: Int, bookId: Int): Completable
    fun searchBookScore(bookId: Int): Single<Score>
    /**
     * push defaults to false, so getBookList(id) is a complete call.
     */
    fun getBookList(bookId: Int, push: Boolean = false): Single<Book>
    /**
     * fields maps String keys to Int values and goes along with bookId and page.
     */
    fun updateBookFields(bookId: Int, page: Int, fields: Map<String, Int>): Completable
    fun rewardTopThree(bookId: Int): Single<RewardTopThree>
    fun getBookFreeInfo(bookId: Int): Single<PromptInfo>
    fun getBookExtra(bookId: Int): Single<LastPageBookInfo>
    fun deleteBook(bookId: Int)
    fun getReportInfo(bookId: Int): Single<List<TortBookInfo>>
    fun updateBook(bookId: Int): Completable
    fun getDedicatedCouponPrize(bookId: Int, id: Int): Single<Message>

    fun getBookAndExtension(bookId: Int): Single<BookAndExtension>
    fun getBatchSubscribeInfo(bookId: Int, id: IntArray): Single<BatchSubscribeInfo>
    fun isNewBook2(bookId: Int): Single<NewBookItem>

    fun getBookHistory(): Flowable<List<BookAndExtension>>
    /**
     * Only bookId, page and force are required; refresh, cached and silent default to false, so
     * getBookFeed(7, 1, true) passes all three as false.
     */
    fun getBookFeed(bookId: Int, page: Int, force: Boolean, refresh: Boolean = false, cached: Boolean = false, silent: Boolean = false): Single<*>
    fun addBooksToShelf(shelfId: Int, id: IntArray): Completable
    fun getBookCounts(bookId: Int, page: Int): Single<Map<String, Int>>
    /**
     * page is a Boolean here, not an Int as in getBookPrice or getBookCounts.
     */
    fun getBookChanges(bookId: Int, page: Boolean): Single<List<Chapter>>
    fun observeSubscriptionChapterIds(bookId: Int): Flowable<ChapterPurchase>
    /**
     * extra is nullable, so callers may pass null when they have no value for it.
     */
    fun updateBookProgress(bookId: Int, id: Int, type: String, status: Int, extra: Int?)
    fun rateBook(bookId: Int, rating: Int)
}
