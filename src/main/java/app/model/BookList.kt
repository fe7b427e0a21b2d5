/*
 * Describes one book entry by its cover, id, name and section id.
 */
package app.model

data class BookList(
    val cover: Cover,
    val bookId: Int,
    val bookName: String,
    val sectionId: Int
)
