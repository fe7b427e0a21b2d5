/*
 * Declares the shelf queries Room runs on book_shelf. Rows split by bookId, with books above 0 and
 * folders at or below 0, and by userId, with guest rows at or below 0. A top value of 2 marks a
 * row that the delete queries leave in place and that getTopFolderName returns. Shelf order comes
 * from the order column, highest first, and orderFile gives books a second ordering.
 */
package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BookShelf

/**
 * The book_shelf table: books (bookId > 0) and folders (bookId <= 0) of each user's shelf; the
 * implementation is BookShelfDaoImpl.
 */
@Dao
interface BookShelfDao {
    /**
     * A row that clashes with a stored key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookShelf: BookShelf)

    /**
     * Clears guest books and folders together but keeps guest rows whose top is 2 or more.
     */
    @Query("delete from book_shelf where userId<=0 and top < 2")
    fun deleteGuestShelf()

    @Query("update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?")
    fun moveBookToFolder(folderName: String, tId: String?, userId: Int, order: Float)

    @Query("select * from book_shelf where userId=? order by `order` desc")
    fun getShelf(userId: Int): List<BookShelf>

    /**
     * Matches on bookId alone, so every row of that book, whatever its user or folder, takes the
     * new userId and both order values.
     */
    @Query("update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ")
    fun updateBookOrder(userId: Int, bookId: Int, order: Float, orderFile: Float)

    /**
     * Counts book rows only, leaving folders out.
     */
    @Query("select count(*) from book_shelf where userId=? and bookId >0")
    fun countBooks(userId: Int): Int?

    @Query("select * from book_shelf where userId<=0 and bookId > 0")
    fun getGuestBooks(): List<BookShelf>

    /**
     * Taken over all of the user's rows, books and folders alike.
     */
    @Query("select max(orderFile) from book_shelf where userId=?")
    fun getMaxOrderFile(userId: Int): Float

    @Query("select * from book_shelf  where userId=? order by `order` desc")
    fun loadShelf(userId: Int): List<BookShelf>

    @Query("select * from book_shelf where userId=? and bookId > 0 order by orderFile desc")
    fun getBooksByOrderFile(userId: Int): List<BookShelf>

    /**
     * Matches only rows whose top is exactly 2, and gives null when there is none.
     */
    @Query("select folderName from book_shelf where userId=? and top == 2")
    fun getTopFolderName(userId: Int): String?

    @Query("update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?")
    fun updateOrderByTid(order: Float, tId: String?, userId: Int)

    @Query("select max(`order`) from book_shelf where userId=?")
    fun getMaxOrder(userId: Int): Float

    @Query("update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?")
    fun clearBookUpdateState(bookId: Int, userId: Int)

    @Query("select * from book_shelf where userId=? and tId = ? and bookId > 0")
    fun getBookByTid(userId: Int, tId: String?): BookShelf?

    @Query("update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?")
    fun updateOrderFileByTid(orderFile: Float, tId: String?, userId: Int)

    /**
     * Has no bookId condition, so it renames the folder row and also the folderName of every book
     * filed under it.
     */
    @Query("update book_shelf set folderName=? where folderName=? and userId=?")
    fun renameFolder(newFolderName: String, oldFolderName: String, userId: Int)

    @Query("delete from book_shelf where bookId=? and userId=? and top < 2")
    fun deleteBook(userId: Int, bookId: Int)

    @Query("update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?")
    fun updateFolderOrder(order: Float, tId: String?, folderName: String?, userId: Int)

    @Query("delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2")
    fun deleteFolder(userId: Int, folderName: String?)

    /**
     * Moves only guest folder rows, not guest books or rows with top 2; OR IGNORE leaves a row as
     * it was when the new userId would break a constraint.
     */
    @Query("update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0")
    fun assignGuestFolders(userId: Int)

    @Query("select * from book_shelf where userId=? and folderName = ? and bookId <= 0")
    fun getFolder(userId: Int, folderName: String?): BookShelf?
}
