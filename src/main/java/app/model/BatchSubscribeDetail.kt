/*
 * Data class for one chapter entry, holding book and chapter ids, a Long time and the chapter
 * title.
 */
package app.model

data class BatchSubscribeDetail(
    val bookId: Int,
    val chapterId: Int,
    val time: Long,
    val chapterTitle: String
)
