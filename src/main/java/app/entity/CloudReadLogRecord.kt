package app.entity

/**
 * One entry of the reading history pulled from the cloud, as SyncCloudReadLogTask stores it.
 */
data class CloudReadLogRecord(
    @JvmField var bookId: Int = 0,
    @JvmField var bookName: String = "",
    @JvmField var chapterId: Int = 0,
    @JvmField var chapterTitle: String = "",
    @JvmField var chapterPosition: Int = 0,
    @JvmField var readTime: Long = 0,
    @JvmField var bookStatus: Int = 0,
    @JvmField var cover: BookCategory? = null,
    @JvmField var sectionId: Int = 0
)
