package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of history_op: a chapter read, to be reported; id is assigned on insert.
 */
@Entity(tableName = "history_op")
data class ReadRecord(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @ColumnInfo(name = "uid") var userId: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var readTime: Int = 0
)
