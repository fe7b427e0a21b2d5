package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BookShelfEntry
import io.reactivex.Flowable

/**
 * Bought chapters (subscribe): one row per chapter, or one row with entire set for a whole book
 * (subscribeDao and searchDao hand out this DAO).
 */
@Dao
interface SubscribeDao {
    @Query("delete from subscribe where bookId = ? and userId = ?")
    fun remove(bookId: Int, userId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: BookShelfEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entries: List<BookShelfEntry>)

    @Query("select count(*) > 0 from subscribe where userId = :userId and bookId = :bookId")
    fun hasRecords(userId: Int, bookId: Int): Boolean

    /** The ids of the book's bought chapters, again on each change of the table. */
    @Query("select chapterId from subscribe where userId = :userId and bookId = :bookId")
    fun observeRecordIds(userId: Int, bookId: Int): Flowable<List<Int>>

    /** While the user has no rows for the book: the ids of its guest rows (userId 0). */
    @Query("select chapterId from subscribe where userId = 0 and bookId = :bookId and not exists (select 1 from subscribe where userId = :userId and userId != 0 and bookId = :bookId)")
    fun observeFallbackIds(userId: Int, bookId: Int): Flowable<List<Int>>
}
