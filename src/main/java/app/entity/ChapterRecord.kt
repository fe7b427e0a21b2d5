package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of shelf_op: a pending shelf operation (op) of a user on a book; id is assigned on insert.
 */
@Entity(tableName = "shelf_op")
data class ChapterRecord(
    var bookId: Int = 0,
    @ColumnInfo(name = "uid") var userId: Int = 0,
    var op: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Long? = null
)
