/*
 * Pairs a list of BookList entries with an integer position id.
 */
package app.model

data class BookDetailTodayBook(
    val list: List<BookList>,
    val posId: Int
)
