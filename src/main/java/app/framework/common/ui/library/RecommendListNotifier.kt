/*
 * Pushes a recommendation to recommendListSubject, which feeds the books offered under an empty
 * shelf.
 */
package app.framework.common.ui.library

import app.model.Recommend

internal class RecommendListNotifier(private val viewModel: LibraryViewModel) : (Recommend) -> Unit {
  override fun invoke(recommend: Recommend) {
    viewModel.recommendListSubject.onNext(recommend)
  }
}
