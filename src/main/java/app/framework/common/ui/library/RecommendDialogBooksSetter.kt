/*
 * Keeps the dialog's recommendation on the view model, so the notifier can publish it later.
 */
package app.framework.common.ui.library

import app.model.Recommend

internal class RecommendDialogBooksSetter(private val viewModel: LibraryViewModel) : (Recommend) -> Unit {
  override fun invoke(recommend: Recommend) {
    viewModel.recommendBooks = recommend
  }
}
