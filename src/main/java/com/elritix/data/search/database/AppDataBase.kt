/*
 * Abstract Room database whose only declared member hands out a SearchHistoryDao.
 */
package com.elritix.data.search.database

import androidx.room.RoomDatabase

abstract class AppDataBase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
}
