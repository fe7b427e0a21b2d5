package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BookshelfRecord
import io.reactivex.Flowable

/**
 * The download table (downloadDao and bookshelfRecordDao hand out this DAO).
 */
@Dao
interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: BookshelfRecord)

    @Query("select * from download where userId = :userId")
    fun getRecords(userId: Int): List<BookshelfRecord>

    @Query("delete from download where bookId = :bookId and userId = :userId")
    fun delete(bookId: Int, userId: Int)

    @Query("update download set downloadState = :state, downloadedChapterNum = :downloaded, downloadingChapterNum = :downloading where bookId = :bookId and userId = :userId")
    fun updateState(bookId: Int, userId: Int, state: Int, downloaded: Int, downloading: Int)

    /** The book's download row, again on each change of the table; nothing while there is none. */
    @Query("select * from download where bookId = :bookId and userId = :userId")
    fun get(bookId: Int, userId: Int): Flowable<BookshelfRecord>

    @Query("select * from download where userId = :userId order by updateTime desc")
    fun getAll(userId: Int): Flowable<List<BookshelfRecord>>
}
