package app.entity

import androidx.room.Embedded
import androidx.room.Entity

/**
 * A row of download: the download state of one book for one user. Java callers read the fields
 * directly.
 */
@Entity(tableName = "download", primaryKeys = ["bookId", "userId"])
data class BookshelfRecord(
    @JvmField var userId: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var bookName: String = "",
    @JvmField var subClassName: String = "",
    @JvmField @Embedded var cover: BookCategory? = null,
    @JvmField var downloadState: Int = 0,
    @JvmField var downloadedChapterNum: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var updateTime: Long = 0,
    @JvmField var downloadingChapterNum: Int = 0
)
