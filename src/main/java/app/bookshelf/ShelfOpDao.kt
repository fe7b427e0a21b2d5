package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.BookRecordEntity
import app.entity.ChapterRecord

/**
 * Pending shelf operations (shelf_op); categoryDao and bookRecordDao hand out this DAO, the latter
 * reading a row as a book's flag.
 */
@Dao
interface ShelfOpDao {
    @Insert
    fun insert(record: ChapterRecord)

    @Query("delete from shelf_op where uid = ?")
    fun deleteByUser(userId: Int)

    @Query("select * from shelf_op where uid = :userId and bookId = :bookId limit 1")
    fun get(userId: Int, bookId: Int): BookRecordEntity?

    @Query("update shelf_op set op = :flag where uid = :userId and bookId = :bookId")
    fun updateFlag(userId: Int, bookId: Int, flag: Boolean)

    @Insert
    fun insert(record: BookRecordEntity)

    @Query("delete from shelf_op where uid = :userId and bookId = :bookId")
    fun delete(userId: Int, bookId: Int)
}
