package app.model

/**
 * The domain side of SimpleChapterModel (the class was missing; it keeps the properties its mapper passes).
 */
data class SimpleChapter(
    val id: Int,
    val bookId: Int,
    val title: String,
    val vip: Int,
    val price: Int
)
