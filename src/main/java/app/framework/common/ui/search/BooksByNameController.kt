package app.framework.common.ui.search

import app.book.model.SearchBook
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The name suggestions under the search box: one row per book whose name matches what was typed
 * (the typed part highlighted), then a footer with the typed text. A row click reports click type
 * 1 with the book's name, which the search screen searches for.
 */
class BooksByNameController : TypedEpoxyController<List<SearchBook>>() {

    private var keyword = ""
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    /** Shows the books found for keyword; an empty list shows only the footer. */
    fun setCurData(keyword: String, books: List<SearchBook>) {
        this.keyword = keyword
        setData(books)
    }

    fun clearData() {
        keyword = ""
        setData(emptyList())
    }

    override fun buildModels(books: List<SearchBook>) {
        if (keyword.isEmpty()) return
        books.forEach { book ->
            add(SearchBookByNameItem_().apply {
                id("searchBookByName ${book.id}")
                book(book)
                bookName(keyword)
                clickListener { epoxyOnItemClickListener?.onClick(1, it.name, null, null) }
            })
        }
        add(SearchBookFooterItem_().apply {
            id("searchBookByNameFooter")
            bookName = keyword
        })
    }
}
