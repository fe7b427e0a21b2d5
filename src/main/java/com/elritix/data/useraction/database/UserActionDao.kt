package com.elritix.data.useraction.database

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

/**
 * The show times of the user-action dialogs (user_action_show_time).
 */
@Dao
interface UserActionDao {
    @Query("insert or replace into user_action_show_time (id, showTime) values (:id, :showTime)")
    fun save(id: Int, showTime: Int)

    /** Stores [showTime] only where the dialog has no row yet; a stored time stays. */
    @Query("insert or ignore into user_action_show_time (id, showTime) values (:id, :showTime)")
    fun saveIfNone(id: Int, showTime: Int)

    /** The dialog's row, again on each change of the table; nothing while there is none. */
    @Query("select * from user_action_show_time where id = :id")
    fun findShowTimes(id: Int): Flowable<UserActionDialogTimeEntity>

    @Query("delete from user_action_show_time")
    fun clearAll()

    @Query("delete from user_action_show_time where showTime < :time")
    fun deleteBefore(time: Int)
}
