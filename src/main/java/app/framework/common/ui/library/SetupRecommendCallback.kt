/*
 * Handles a tap on a recommended book. First it builds view pager info from all of the
 * recommendation's books and stores it both on the fragment and in BookCache under the
 * recommendation id. Then it opens the book detail screen for the tapped book from the library
 * page. Last, it reports the click to SensorsAnalytics with the index given at construction.
 */
package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.BookCache
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend
import group.deny.app.analytics.SensorsAnalytics

internal class SetupRecommendCallback(
    private val fragment: LibraryFragment,
    private val index: Int,
) : Function2<Book, Recommend, Unit> {
    override fun invoke(book: Book, recommend: Recommend) {
        fragment.viewPagerInfo = BookDetailViewPagerInfo(
            bookId = book.id.toString(),
            topBooks = recommend.data.map {
                // A missing cover gives an empty vert string instead of null.
                BookDetailTopBook(
                    vert = it.cover?.vert.orEmpty(),
                    id = it.id
                )
            }
        )
        // The key is the recommendation id, the same id passed to the detail screen just below.
        BookCache.putBook(recommend.id.toString(), fragment.viewPagerInfo)
        BookDetailActivity.navigator.start(
            fragment.requireContext(),
            book.id.toString(),
            "library",
            recommend.id,
        )
        // The constructor's index is passed for both position arguments.
        SensorsAnalytics.trackItemClick(
            index,
            index,
            recommend.id.toString(),
            page = "library",
            bookId = book.id.toString()
        )
    }
}
