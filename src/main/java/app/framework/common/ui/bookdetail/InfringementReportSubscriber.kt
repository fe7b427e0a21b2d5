package app.framework.common.ui.bookdetail

import android.os.Bundle
import app.model.TortBookInfo
import com.google.android.play.core.assetpacks.v0_2
import resource.Resource
import resource.ResourceState

internal class InfringementReportSubscriber(private val fragment: BookDetailFragment) : (Resource<List<TortBookInfo>>) -> Unit {
  override fun invoke(resource: Resource<List<TortBookInfo>>) {
    val state = resource.state
    val data = resource.data

    if (state is ResourceState.Idle) {
      // A null or empty list shows no dialog, since there is nothing to report.
      if (data != null && !data.isEmpty()) {
        BookInfringementReportDialog().apply {
          // Marks the report as about the book rather than a chapter.
          arguments = Bundle().also { it.putBoolean("is_report_chapter", false) }
          reportItems = data
          onReportSelected = ReportSelectedListener(fragment)
          onOtherSelected = OtherSelectedListener(fragment, this)
          // Stored on the fragment so the shown dialog can be reached later.
          fragment.infringementReportDialog = this
        }.C(fragment.childFragmentManager, null)
      }
    } else if (state is ResourceState.Error) {
      com.facebook.appevents.j_2.D(fragment.context,
          v0_2.C(fragment.requireContext(), state.code, state.message))
    }
  }
}
