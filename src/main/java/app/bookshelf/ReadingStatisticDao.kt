/*
 * Declares the per-user, per-date reading-time queries that ReadingStatisticDaoImpl carries out.
 */
package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.ReadTimeEntity

/**
 * Reading time statistics (reading_statistic); recordDao and readTimeDao hand out this DAO.
 */
@Dao
interface ReadingStatisticDao {
    @Query("delete from reading_statistic where userId = ?")
    fun deleteByUser(userId: Int)

    /**
     * Null when the user has no row for that date.
     */
    @Query("select * from reading_statistic where userId = :userId and date = :date")
    fun get(userId: Int, date: Int): ReadTimeEntity?

    @Insert
    fun insert(entity: ReadTimeEntity)

    /**
     * The row is found by date and userId together; if no stored row matches, nothing changes.
     */
    @Update
    fun update(entity: ReadTimeEntity)

    @Query("delete from reading_statistic where userId = :userId and date = :date")
    fun delete(userId: Int, date: Int)
}
