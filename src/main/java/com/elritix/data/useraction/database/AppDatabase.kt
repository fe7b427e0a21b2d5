/*
 * Room database declaration that exposes the DAO the repository uses for dialog show times.
 */
package com.elritix.data.useraction.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun userActionDao(): UserActionDao
}
