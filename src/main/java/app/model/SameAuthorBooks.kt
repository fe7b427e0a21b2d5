/*
 * Groups an Author with a Book list, where booksTotal is its own field and is not computed from
 * books.
 */
package app.model

data class SameAuthorBooks(
    val author: Author,
    val books: List<Book>,
    val booksTotal: Int,
    val appLink: String
)
