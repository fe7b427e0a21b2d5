package app.bookshelf

import androidx.room.Dao
import androidx.room.Query
import app.entity.ExtendEntity
import io.reactivex.Flowable

/**
 * The user's shelf with reading state (the extend_book_shelf view); each query emits again when
 * book_shelf or library changes.
 */
@Dao
interface ExtendShelfDao {
    /** Books and folders, in shelf order. */
    @Query("select * from extend_book_shelf where userId = :userId order by `order` desc")
    fun getBookShelf(userId: Int): Flowable<List<ExtendEntity>>

    /** Every book, folders left out, in shelf order (a drag-sort writes `order`). */
    @Query("select * from extend_book_shelf where userId = :userId and bookId > 0 order by `order` desc")
    fun getBookShelfAll(userId: Int): Flowable<List<ExtendEntity>>

    /** Every book, last read first when sortBy is 1, else in shelf order. */
    @Query("select * from extend_book_shelf where userId = :userId and bookId > 0 order by case when :sortBy = 1 then readTime else `order` end desc")
    fun getFavoriteBookShelf(userId: Int, sortBy: Int): Flowable<List<ExtendEntity>>
}
