package app.framework.common.ui.reader

import com.facebook.appevents.j_2
import resource.Resource
import app.model.ComplaintChapter

internal class ReportChapterResultHandler(private val fragment: ReaderFragment) : (Resource<ComplaintChapter>) -> Unit {
  override fun invoke(it: Resource<ComplaintChapter>) {
    // Shows the returned description; null data is passed on as null.
    j_2.D(fragment.requireContext(), it.data?.desc)
  }
}
