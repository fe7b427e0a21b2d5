/*
 * Opens the chapter download screen for this book, passing its name if it has loaded; toInt()
 * throws on a non-numeric id.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.download.ChapterDownloadActivity

internal class EnsureActionBarAction(private val fragment: BookDetailFragment) : () -> Unit {

  override fun invoke() {
    ChapterDownloadActivity
        .launcher
        .start(fragment.requireContext(), fragment.bookId.toInt(), 0,
            fragment.book?.name)
  }
}
