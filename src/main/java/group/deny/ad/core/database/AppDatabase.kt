package group.deny.ad.core.database

import androidx.room.RoomDatabase
import dc.AdDao

/**
 * Room generates the concrete class, and callers reach ad data through adConfigDao().
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun adConfigDao(): AdDao
}
