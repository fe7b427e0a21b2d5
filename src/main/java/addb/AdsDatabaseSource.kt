package addb

import android.content.Context
import androidx.room.Room
import group.deny.ad.core.database.AppDatabase

/** Opens the ads database once; [a] is the database. */
class AdsDatabaseHolder(context: Context) {
    val a: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "ads.db")
        .allowMainThreadQueries()
        .build()
}

/** The ads database, and the clean-up of one user's configs. */
class AdsDatabaseSource(val databaseHolder: AdsDatabaseHolder) {
    fun deleteConfig(userId: Int) {
        databaseHolder.a.adConfigDao().deleteConfig(userId)
    }
}
