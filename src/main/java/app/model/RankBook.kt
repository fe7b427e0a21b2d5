/*
 * Immutable book entry inside a ranking, with catalogue details and the rank group and type it
 * belongs to.
 */
package app.model

/**
 * bookCover is nullable; totalPv and dataId are Strings, while wordCount and status are Ints.
 */
data class RankBook(
    val bookId: Int,
    val sectionId: Int,
    val name: String,
    val wordCount: Int,
    val status: Int,
    val intro: String,
    val category: String,
    val bookCover: ImageInfo?,
    val subCategory: String,
    val bookTags: String,
    val shortIntro: String,
    val authorName: String,
    val score: Double,
    val totalPv: String,
    val vipBookLabel: Int,
    val dataId: String,
    val rankGroupId: Int,
    val rankType: String
)
