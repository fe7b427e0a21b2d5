package app.entity

/**
 * One book of the shelf pulled from the cloud, as SyncCloudShelfTask stores it (its library row
 * and its book).
 */
data class CloudShelfItem(
    @JvmField var bookId: Int = 0,
    @JvmField var favTime: Long = 0,
    @JvmField var bookName: String = "",
    @JvmField var bookUpdate: Long = 0,
    @JvmField var lastChapterId: Int = 0,
    @JvmField var lastChapterTitle: String = "",
    @JvmField var cover: BookCategory? = null,
    @JvmField var isGive: Int = 0,
    @JvmField var badgeText: String = "",
    @JvmField var badgeColor: String = "",
    @JvmField var bookChapters: Int = 0,
    @JvmField var status: Int = 0
)
