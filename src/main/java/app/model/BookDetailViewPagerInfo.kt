/*
 * Bundles a book id and rank type with three nullable book lists that default to empty.
 */
package app.model

data class BookDetailViewPagerInfo(
        val bookId: String? = "",
        val rankType: String = "",
        val rankBook: List<RankBook>? = mutableListOf(),
        val recommendBook: List<Book>? = mutableListOf(),
        val topBooks: List<BookDetailTopBook>? = mutableListOf()
)
