package app.entity

import androidx.room.Entity

/**
 * A row of library: one user's reading state of one book (last chapter read, position, shelf
 * flags, badge). Column names are the property names.
 */
@Entity(tableName = "library", primaryKeys = ["bookId", "uid"])
data class BookChapter(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long = 0,
    var isGive: Int = 0,
    var uid: Int = 0,
    var badgeText: String = "",
    var badgeColor: String = "",
    var firstChapterId: Int = 0
)
