/*
 * Handles each book delivery: it stores the book on the fragment and pushes it to the controller.
 * On the first delivery, detected by fragment.book still being null, it also sends a detail-page
 * view event.
 */
package app.framework.common.ui.bookdetail

import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject

internal class BookSubscriber(private val fragment: BookDetailFragment) : (Book) -> Unit {
  override fun invoke(p1: Book) {
    if (fragment.book == null) {
      // First delivery of the book: report the detail page view.
      with(SensorsAnalytics) {
        val properties = JSONObject()
        properties.put("source_page", fragment.sourcePage)
        properties.put("book_id", fragment.bookId)
        properties.put("book_status", p1.status.toString())
        properties.put("is_preview_page", false)
        sensorsDataApi?.track("view_book_details", properties)
      }
    }
    // Assigned after the null check, so the view event fires only once.
    fragment.book = p1

    // With no recommendation id and a blank rank type, the header pager gets a single entry built
    // from this book, with an empty cover string when no vertical cover exists.
    if (fragment.recommendId == 0 && fragment.rankType.isBlank()) {
      val topBooks = listOf(BookDetailTopBook(p1.cover?.vert ?: "", p1.id))

      fragment.controller.setTopBooks(BookDetailViewPagerInfo(fragment.bookId, topBooks = topBooks))
    }
    fragment.mStateHelper.showContent()
    fragment.controller.setBook(p1)

  }


}
