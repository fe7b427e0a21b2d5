/*
 * Immutable data class for a read log entry; bookCover and section are the only nullable fields.
 */
package app.model

data class ReadLogItem(
    val bookId: Int,
    val bookName: String,
    val chapterId: Int,
    val chapterTitle: String,
    val chapterCode: Int,
    val position: Int,
    val readTime: Long,
    val bookCover: String?,
    val section: Int?,
    val bookUpdate: Long,
    val lastChapterCode: Int,
)
