package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.PopupActEntity
import io.reactivex.Flowable

/**
 * The stored pop-up acts (PopupActEntity).
 */
@Dao
interface PopupActDao {
    /** The acts shown at a pop-up position, again on each change of the table. */
    @Query("select * from PopupActEntity where popPosition = :position")
    fun queryPopupActs(position: Int): Flowable<List<PopupActEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(act: PopupActEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(acts: List<PopupActEntity>)

    @Query("delete from PopupActEntity")
    fun deleteAll()
}
