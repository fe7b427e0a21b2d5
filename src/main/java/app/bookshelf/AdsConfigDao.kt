package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.ReadRecord

/**
 * Read records (history_op): the chapters read that are still to be reported.
 */
@Dao
interface AdsConfigDao {
    @Insert
    fun insert(record: ReadRecord)

    @Query("delete from history_op where uid = ?")
    fun deleteByUser(userId: Int)

    /** The user's read records, the latest first. */
    @Query("select * from history_op where uid = :userId order by id desc")
    fun getAll(userId: Int): List<ReadRecord>

    @Query("delete from history_op where bookId = :bookId and chapterId = :chapterId and readTime = :readTime")
    fun delete(bookId: Int, chapterId: Int, readTime: Int)
}
