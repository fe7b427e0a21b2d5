/*
 * On success, shows the subscribe dialog with its callback and cancel listener tied to the
 * fragment. On failure, loading always stops and the mapped error message is always toasted. The
 * error page with that message appears only when no chapter content is displayed.
 */
package app.framework.common.ui.reader

import android.widget.Toast
import app.util.ErrorMessages

internal class SubscriptionInfoHandler(private val fragment: ReaderFragment) : (SubscriptionResult) -> Unit {
  override fun invoke(it: SubscriptionResult) {
    when(it) {
      is SubscriptionResult.Success -> {
        val book = it.info
        SubscribeDialog(fragment.requireContext()).apply {
          subscribeInfo = book
          paymentManager = null
          bookId = fragment.bookId.toString()
          listener = ReaderDialogCallback(fragment, it.info)
          setOnCancelListener(ReaderCancelListener(fragment))
        }.show()
      }
      is SubscriptionResult.Failure -> {
        // Inside also, it is the mapped message string, not the result.
        fragment.requireContext().let { context -> ErrorMessages.of(context, it.code, it.message) }.also {
          if (!fragment.hasContent()) {
            fragment.mStateHelper.setErrorDesc(it)
            fragment.mStateHelper.showError()
          }

          fragment.setLoading(false)
          Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
        }
      }
    }
  }
}
