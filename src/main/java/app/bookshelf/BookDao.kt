package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.BookEntity

/**
 * The book table: the stored details of each book.
 */
@Dao
interface BookDao {
    @Query("select * from book where bookId = ?")
    fun getBookById(bookId: Int): BookEntity?

    @Query("select * from book where bookId = ?")
    fun getBook(bookId: Int): BookEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBook(book: BookEntity)

    /** override replaces stored books; otherwise books already stored are kept as they are. */
    @Transaction
    fun saveBooks(books: List<BookEntity>, override: Boolean)

    @Query("select * from book where bookId in (:bookIds)")
    fun getBooksByIds(bookIds: IntArray): List<BookEntity>

    @Query("delete from book where bookId = ?")
    fun deleteBook(bookId: Int)

    /** The book's chapter count and latest chapter, as its catalog gives them. */
    @Query("update book set chapterCount = :total, lastChapterId = :chapterId, lastChapterTitle = :chapterTitle, chapterUpdateTime = :time where bookId = :bookId")
    fun updateLatestChapter(bookId: Int, total: Int, chapterId: Int, chapterTitle: String, time: Long)
}
