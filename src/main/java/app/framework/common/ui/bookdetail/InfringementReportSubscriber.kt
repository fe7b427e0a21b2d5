/*
 * Shows the infringement report dialog once the report options load successfully, or a toast if
 * loading fails. The dialog is given one handler for a chosen reason and another for the "other"
 * option, and it is stored on the fragment.
 */
package app.framework.common.ui.bookdetail

import app.util.ErrorMessages
import android.widget.Toast
import android.os.Bundle
import app.model.TortBookInfo
import resource.Resource
import resource.ResourceState

internal class InfringementReportSubscriber(private val fragment: BookDetailFragment) : (Resource<List<TortBookInfo>>) -> Unit {
  override fun invoke(resource: Resource<List<TortBookInfo>>) {
    val state = resource.state
    val data = resource.data

    if (state is ResourceState.Idle) {
      // A null or empty option list shows nothing, and any other states are ignored.
      if (data != null && !data.isEmpty()) {
        BookInfringementReportDialog().apply {
          // The flag is set to false for this book-detail entry point.
          arguments = Bundle().also { it.putBoolean("is_report_chapter", false) }
          reportItems = data
          onReportSelected = ReportTextSubmitHandler(fragment)
          onOtherSelected = ReportTextOpenLoginHandler(fragment, this)
          fragment.infringementReportDialog = this
        }.show(fragment.childFragmentManager, null)
      }
    } else if (state is ResourceState.Error) {
      // ErrorMessages turns the error code and message into the text shown.
      Toast.makeText(fragment.context, ErrorMessages.of(fragment.requireContext(), state.code, state.message), Toast.LENGTH_SHORT).show()
    }
  }
}
