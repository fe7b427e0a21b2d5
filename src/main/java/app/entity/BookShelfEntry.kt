package app.entity

import androidx.room.Entity

/**
 * A row of subscribe: a chapter (or, with entire, the whole book) a user has bought.
 */
@Entity(tableName = "subscribe", primaryKeys = ["bookId", "chapterId", "userId"])
data class BookShelfEntry(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var entire: Boolean = false,
    var userId: Int = 0
)
