/*
 * Immutable chapter record that can hold its previous and next chapters as nested values.
 */
package app.model

/**
 * Generated equals, hashCode and toString also walk any nested neighbour chapters.
 */
data class ChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: ChapterDetail?,
    val nextChapter: ChapterDetail?,
    val content: String,
    val hash: Int,
    val chapterCode: Int
)
