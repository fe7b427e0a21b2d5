package app.framework.common.ui.search.result

import app.book.model.SearchBook

/**
 * Puts the typed name in front of the found books, drops repeated titles
 * and trims the last entry when more than five remain.
 */
class SearchBookNameResultHandler(
    private val bookName: String,
    private val viewModel: SearchViewModel,
) : (List<SearchBook>) -> Unit {
    override fun invoke(books: List<SearchBook>) {
        val booksWithQuery = books.toMutableList()
        // The typed name is inserted as a book at index 0, so it always heads the list.
        booksWithQuery.add(
            0,
            SearchBook(0, 11, bookName, "", "", "", "", "", 0, 0, "", "", null, 0.0f, "0", 0)
        )
        val distinctBooks = HashSet<String>()
        val newBooks = ArrayList<SearchBook>()
        // The HashSet keeps the first entry for each title, so a found book with the query's title
        // loses to that head entry.
        booksWithQuery.onEach {
            if (distinctBooks.add(it.name)) {
                newBooks.add(it)
            }
        }
        val bookTitle = bookName
        val finalBooks =
            newBooks.filterIndexed { index, searchBook ->
                return@filterIndexed !(index != 0 && searchBook.name == bookTitle)
            }.toMutableList()
        // Only one entry is removed, so seven entries leave six.
        if (finalBooks.size > 5) finalBooks.removeLast()
        viewModel.searchHistory.onNext(Pair(bookName, finalBooks))
    }
}
