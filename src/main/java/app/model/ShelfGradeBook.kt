/*
 * Immutable data class for a shelf book; every field, including the ImageInfo cover, is required.
 */
package app.model

data class ShelfGradeBook(
    val bookId: Int,
    val bookName: String,
    val sectionId: Int,
    val bookCover: ImageInfo,
    val badgeText: String,
    val badgeColor: String,
    val groupId: Int,
)
