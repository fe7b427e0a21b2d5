package app.book.model

/**
 * A titled group of books keyed by posId; books may be empty.
 */
data class SearchHotBook(val posId: Int, val title: String, val books: List<SearchBook>) {
    // The search page (model.SearchRecommend) reads the position id as id.
    val id: Int get() = posId
}
