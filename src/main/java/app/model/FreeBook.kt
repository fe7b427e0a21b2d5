/*
 * Immutable record of a book in a limited free offer, with timing fields and its section and
 * subclass ids.
 */
package app.model

/**
 * bookCover is nullable, so callers must handle a book with no cover.
 */
data class FreeBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val bookScore: Double,
    val bookUpdate: Long,
    val className: String,
    val limitEndTime: Long,
    val sectionId: Int,
    val subclassId: Int,
    val updateTime: Long
) {

}
