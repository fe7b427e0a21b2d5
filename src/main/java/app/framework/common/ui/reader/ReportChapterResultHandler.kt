/*
 * Shows the description from a chapter complaint result as a short toast, whatever the resource
 * state; nothing else is read from the result.
 */
package app.framework.common.ui.reader

import android.widget.Toast
import resource.Resource
import app.model.ComplaintChapter

internal class ReportChapterResultHandler(private val fragment: ReaderFragment) : (Resource<ComplaintChapter>) -> Unit {
  override fun invoke(it: Resource<ComplaintChapter>) {
    Toast.makeText(fragment.requireContext(), it.data?.desc, Toast.LENGTH_SHORT).show()
  }
}
