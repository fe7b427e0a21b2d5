package app.book.model

/**
 * 同一个作者的书
 */
data class SameAuthorBooks(
    val author: Author,
    val books: List<Book>,
    val booksTotal: Int,
    val appLink: String
)
