package com.elritix.data.useraction.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When a user-action dialog was last shown (epoch seconds; 0 for never).
 */
@Entity(tableName = "user_action_show_time")
data class UserActionDialogTimeEntity(
    @PrimaryKey @ColumnInfo(name = "id") var dialogId: Int = 0,
    var showTime: Int = 0
)
