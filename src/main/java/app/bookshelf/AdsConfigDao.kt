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
}
