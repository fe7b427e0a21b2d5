package useraction

import android.content.Context
import androidx.room.Room
import com.elritix.data.useraction.database.AppDatabase

/**
 * Each instance builds its own database handle when it is created.
 */
class UserActionStore(context: Context) {

    val database: AppDatabase

    init {
        val builder =
            Room.databaseBuilder(context, AppDatabase::class.java, context.packageName + ".user.action.db")
        builder.fallbackToDestructiveMigration()
        database = builder.build()
    }

    /**
     * Stores when the dialog was last shown (epoch seconds; 0 for never), replacing the old value.
     */
    fun saveShowTime(id: Int, showTime: Int) {
        database.userActionDao().save(id, showTime)
    }
}
