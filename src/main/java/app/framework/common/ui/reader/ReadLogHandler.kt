/*
 * Offers to jump to the chapter saved in a read log, naming its title in a two-button dialog whose
 * right button runs ShowReadLogAction with that log. A log with chapterId 0 shows nothing.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.settings.CommonTwoDialog
import com.ficcaopop.com.R
import app.model.ReadLog

internal class ReadLogHandler(private val fragment: ReaderFragment) : (ReadLog) -> Unit {
  override fun invoke(it: ReadLog) {
    if (it.chapterId == 0) return

    CommonTwoDialog.newInstance(
      null,
      fragment.getString(R.string.dialog_message_readlog, it.chapterTitle),
      fragment.getString(R.string.cancel_cap),
      fragment.getString(R.string.dialog_message_readlog_submit)
    ).apply {
      onRightClick = ShowReadLogAction(fragment, it)
    }.show(fragment.childFragmentManager, "ReadLatestChapterDialog")
  }
}
