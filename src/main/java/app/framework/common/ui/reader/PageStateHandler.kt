/*
 * Turns each page-loading state into feedback on the owning ReaderFragment, reading and writing
 * its fields directly. Loading shows the spinner. Empty ends loading and may offer once to add the
 * book to the library. Error picks a dialog, the error page or a toast by its code. The pending
 * add-to-library request is cleared after every state, so the offer appears only when Empty is the
 * first state to arrive after the request is set.
 */
package app.framework.common.ui.reader

import androidx.appcompat.app.AlertDialog
import app.framework.common.ui.settings.CommonTwoDialog
import com.ficcaopop.com.R
import android.widget.Toast
import app.util.ErrorMessages
import resource.ResourceState

internal class PageStateHandler(private val fragment: ReaderFragment) : (ResourceState) -> Unit {
  override fun invoke(it: ResourceState) {
    when (it) {
      is ResourceState.Loading -> {
        fragment.mStateHelper.showLoading()
      }
      is ResourceState.Empty -> {
        fragment.setLoading(false)
        // addToLibraryShown is set before the hasExtension check, so the offer is not made again
        // even when the dialog is skipped.
        if (fragment.pendingAddToLibrary && !fragment.addToLibraryShown) {
          fragment.addToLibraryShown = true
          if (!fragment.viewModel.hasExtension) {
            CommonTwoDialog.newInstance(
              null,
              fragment.getString(R.string.dialog_message_exit),
              fragment.getString(R.string.no),
              fragment.getString(R.string.add)
            ).apply {
              onRightClick = AddToLibraryAction(fragment)
            }.show(fragment.childFragmentManager, "AddToLibraryDialog")
          }
        }
      }
      is ResourceState.Error -> {
        when (it.code) {
          // Code 6003 shows the error message with two choices: cancel runs ExitReaderAction,
          // confirm flags exit and shows loading. Dismissing the dialog goes to
          // ReaderCancelListener2.
          6003 -> {
            AlertDialog.Builder(fragment.requireContext())
              .setMessage(it.message)
              .setNegativeButton(
                fragment.getString(R.string.cancel),
                { _, _ -> ExitReaderAction(fragment)() }
              )
              .setPositiveButton(
                fragment.getString(R.string.confirm),
                { _, _ ->
                  // Exit is flagged before the loading state is shown.
                  fragment.exitRequested = true
                  fragment.mStateHelper.showLoading()
                }
              )
              .setOnCancelListener(
                ReaderCancelListener2(fragment)
              )
              .show()
          }
          // Code 5002 replaces the page with the error view and asks the user to sign in;
          // ReaderMoreClickListener handles the sign-in button.
          5002 -> {
            fragment.mStateHelper.showError()

            val alertDialog: AlertDialog? = AlertDialog.Builder(fragment.requireContext())
              .setMessage("Please Sign In.")
              .setPositiveButton(
                "Sign In",
                ReaderMoreClickListener(fragment)
              )
              .setNegativeButton(
                "Cancel",
                null
              )
              .create()
            alertDialog!!.show()
          }
          else -> {
            fragment.setLoading(false)

            // Chapter text already on screen stays visible and only the toast reports the error.
            if (!fragment.hasContent()) {
              fragment.mStateHelper.showError()
            }
            Toast.makeText(
              fragment.requireContext(),
              ErrorMessages.of(
                fragment.requireContext(),
                it.code,
                it.message
              ),
              Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
      // Idle and Success change nothing here: ChapterReadyRenderer shows the content.
      else -> {}
    }
    fragment.pendingAddToLibrary = false
  }
}
