package app.framework.common.ui.library

import yc.w_2

private class RecommendDialogBooksLoader(private val viewModel: LibraryViewModel) : (List<Int>) -> w_2<out List<Int>> {
  override fun invoke(ids: List<Int>): w_2<out List<Int>> {
    // The books are requested using the ids taken from the recommendation.
    return viewModel.recommendRepository.getBooksByIds(ids.toList())
  }
}
