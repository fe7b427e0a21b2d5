package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A shelf_op row read as a book's flag (op 1 for true); id is assigned on insert.
 */
@Entity(tableName = "shelf_op")
data class BookRecordEntity(
    var bookId: Int = 0,
    @ColumnInfo(name = "op") var flag: Boolean = false,
    @ColumnInfo(name = "uid") var userId: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Long? = null
)
