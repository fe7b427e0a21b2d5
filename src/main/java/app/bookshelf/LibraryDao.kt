package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.BookChapter
import app.entity.BookShelfBook
import io.reactivex.Flowable

/**
 * The library table: each user's reading state of each book (libraryDao, historyDao,
 * bookChapterDao, readRecordDao and followDao all hand out this DAO).
 */
@Dao
interface LibraryDao {
    @Query("select * from library where uid = ? and bookId = ?")
    fun getBookChapter(userId: Int, bookId: Int): BookChapter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(bookChapter: BookChapter)

    /** Marks the book followed (on the shelf) for the user, creating its row when there is none. */
    @Transaction
    fun insert(bookId: Int, userId: Int)

    @Query("delete from library where uid = ?")
    fun deleteByUser(userId: Int)

    /** Takes the book off the user's reading history. */
    @Query("delete from library where uid = :userId and bookId = :bookId")
    fun delete(userId: Int, bookId: Int)

    /** Removes stored books that no library row refers to any more. */
    @Query("delete from book where bookId not in (select bookId from library)")
    fun cleanUp()

    @Query("update library set chapterId = :chapterId, chapterPosition = :chapterPosition, readTime = :readTime where uid = :userId and bookId = :bookId")
    fun updateProgress(userId: Int, bookId: Int, chapterId: Int, chapterPosition: Int, readTime: Long)

    @Query("update library set favTime = :time where uid = :userId and bookId = :bookId")
    fun updateTime(userId: Int, bookId: Int, time: Long)

    @Query("update library set firstChapterId = :firstChapterId where bookId = :bookId")
    fun updateFirstChapter(firstChapterId: Int, bookId: Int)

    /** The user's books with their reading state, last read first. */
    @Query("select * from extend_book where uid = ? order by readTime desc")
    fun getAll(userId: Int): Flowable<List<BookShelfBook>>
}
