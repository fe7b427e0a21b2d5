package app.model

/**
 * The domain side of FreeOrderChapterModel (the class was missing).
 */
data class FreeOrderChapter(
    val bookId: Int,
    val chapterId: Int,
    val bookCover: ImageInfo,
    val bookName: String,
    val chapterTitle: String,
    val status: String,
    val endTime: Long,
    val countDown: Long
)
