/*
 * Holds one book's reading position, read time, flags, and badge text and color.
 */
package app.model

/**
 * userId may be null, yet defaults to 0 when omitted.
 */
data class BookExtension(
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val readTime: Long,
    val favorite: Boolean,
    val autoSubscribe: Boolean,
    val userId: Int? = 0,
    val isGive: Boolean = false,
    val badgeText: String,
    val badgeColor: String,
    val firstChapterId: Int = 0
)
