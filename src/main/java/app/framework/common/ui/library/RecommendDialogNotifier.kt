/*
 * Once the books load, publishes the kept recommendBooks to the dialog subject, ignoring the ids;
 * sends nothing if none is kept.
 */
package app.framework.common.ui.library

internal class RecommendDialogNotifier(private val viewModel: LibraryViewModel) : (List<Int>) -> Unit {
  override fun invoke(ids: List<Int>) {
    val recommend = viewModel.recommendBooks
    if (recommend != null) {
      viewModel.recommendDialogSubject.onNext(recommend)
    }
  }
}
