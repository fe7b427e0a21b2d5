/*
 * Immutable record of one reading position: book and chapter ids, chapter title, position and a
 * Long readTime.
 */
package app.model

data class ReadLog(
    val bookId: Int,
    val chapterId: Int,
    val chapterTitle: String,
    val position: Int,
    val readTime: Long
)
