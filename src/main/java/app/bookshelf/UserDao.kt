package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.entity.BookShelfBook
import app.entity.UserEntity
import io.reactivex.Flowable

/**
 * The user table (the signed-in user and its token), and the user's shelf books from extend_book.
 */
@Dao
interface UserDao {
    /** Emits the stored user holding a token, again on each change of the user table. */
    @Query("select * from user where token is not null limit 1")
    fun observeToken(): Flowable<UserEntity>

    /** Every stored user, last signed in first, again on each change of the table. */
    @Query("select * from user order by lastLoginTime desc")
    fun observeUsers(): Flowable<List<UserEntity>>

    @Query("update user set token = null")
    fun clearToken()

    /** The user signed in last (after a switch of accounts, the new one). */
    @Query("select * from user order by lastLoginTime desc limit 1")
    fun getUser(): UserEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUser(user: UserEntity)

    @Update
    fun updateUser(user: UserEntity)

    @Query("select * from extend_book where uid = ? and favorite = 1 order by favTime desc")
    fun getShelfBooks(userId: Int): List<BookShelfBook>
}
