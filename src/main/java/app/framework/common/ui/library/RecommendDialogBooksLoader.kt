/*
 * Loads the dialog's books by id through recommendRepository; the chain waits on this Single
 * before publishing.
 */
package app.framework.common.ui.library

import io.reactivex.SingleSource

internal class RecommendDialogBooksLoader(private val viewModel: LibraryViewModel) : (List<Int>) -> SingleSource<out List<Int>> {
  override fun invoke(ids: List<Int>): SingleSource<out List<Int>> {
    return viewModel.recommendRepository.getBooksByIdList(ids.toIntArray())
  }
}
