/*
 * Sends a paragraph report to SensorsAnalytics. The pair's first value is the reason and its
 * second is the paragraph id. Book id and the current chapter come from the fragment, and all four
 * values are sent as strings.
 */
package app.framework.common.ui.reader

import group.deny.app.analytics.SensorsAnalytics
import kotlin.Pair

internal class ReportResultHandler(private val fragment: ReaderFragment) : (Pair<Int, Int>) -> Unit {
  override fun invoke(it: Pair<Int, Int>) {
    val bookId = fragment.bookId().toString()
    // The chapter value sent is the current chapter's index.
    val chapterId = fragment.viewModel.getCurrentChapter().index.toString()
    val paragraphId = it.second.toString()
    fragment.viewModel.getCurrentChapter()
    val reason = it.first.toString()
    SensorsAnalytics.reportParagraph(
      bookId = bookId,
      chapterId = chapterId,
      paragraphId = paragraphId,
      reason = reason
    )
  }
}
