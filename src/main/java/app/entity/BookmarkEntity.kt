package app.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of bookmark: a user's bookmark at a position in a chapter; id is assigned on insert.
 */
@Entity(
    tableName = "bookmark",
    indices = [Index(name = "bookmarkIndex", value = ["bookId", "chapterId", "chapterPosition", "userId"], unique = true)]
)
data class BookmarkEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var markDesc: String = "",
    var createTime: Long = 0,
    var userId: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Int = 0
)
