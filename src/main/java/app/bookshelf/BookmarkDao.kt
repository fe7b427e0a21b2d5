/*
 * Declares the bookmark queries, where each bookmark belongs to a user and a book. insert and add
 * both replace a clashing row, and rxBookmarks gives one user's bookmarks of a book as a stream,
 * newest first.
 */
package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BookmarkEntity
import io.reactivex.Flowable

/**
 * The bookmark table.
 */
@Dao
interface BookmarkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookmark: BookmarkEntity)

    /** A bookmark at a chapter position, with no title or description, stamped now. */
    @Query("insert or replace into bookmark (bookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, userId) values (:bookId, :chapterId, :chapterPosition, 0, '', '', strftime('%s', 'now') * 1000, :userId)")
    fun add(bookId: Int, chapterId: Int, chapterPosition: Int, userId: Int)

    @Query("delete from bookmark where id = :bookmarkId")
    fun delete(bookmarkId: Int)

    /**
     * Has no user condition, so bookmarks of any user at that position are returned.
     */
    @Query("select * from bookmark where bookId = :bookId and chapterId = :chapterId and chapterPosition = :chapterPosition")
    fun getBookmarks(bookId: Int, chapterId: Int, chapterPosition: Int): List<BookmarkEntity>

    @Query("select * from bookmark where userId = :userId and bookId = :bookId order by createTime desc")
    fun rxBookmarks(userId: Int, bookId: Int): Flowable<List<BookmarkEntity>>
}
