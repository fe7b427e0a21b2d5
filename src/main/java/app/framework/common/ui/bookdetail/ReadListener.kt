/*
 * Opens the reader for the current book and logs the read click. A non-numeric bookId falls back
 * to 0 rather than throwing, and the remaining arguments are fixed.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.reader.ReaderActivity
import group.deny.app.analytics.AnalyticsRegistry

internal class ReadListener(private val fragment: BookDetailFragment) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    val intent = ReaderActivity.createIntent(fragment.requireContext(), fragment.bookId.toIntOrNull()
        ?: 0, 0, "details", "2")

    fragment.startActivity(intent)

    with(AnalyticsRegistry) {
      mFbLogger.logEvent("detail_read", null)

      mAnalytics.detailRead()
    }
  }

}
