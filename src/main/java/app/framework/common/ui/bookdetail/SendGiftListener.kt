/*
 * Opens the gift dialog for the current book through a login check and logs the click.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import group.deny.app.analytics.AnalyticsRegistry

internal class SendGiftListener(private val fragment: BookDetailFragment) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    // The dialog and the analytics both sit inside this block, so the logging happens only when
    // the block runs.
    fragment.requireLoginOrRun(665) {
      // toInt() throws on a non-numeric bookId, unlike ReadListener's fallback to 0.
      GiftsPackVoteFragmentDialog.newInstanceWithDefaults(fragment.bookId.toInt(),
          position = "details", showRecommend = true)
          .apply {
            // The fragment is registered to hear of successful gifts.
            setOnSendGiftSuccessListener(fragment)
          }
          .show(fragment.childFragmentManager, null)

      with(AnalyticsRegistry) {
        mFbLogger.logEvent("send_gift_click", bundleOf("position" to "detail"))

        mAnalytics.sendGiftClick("detail")
      }

    }
  }
}
