/*
 * When the score request finishes, asks the score view model to search the book's score, using 0
 * for a non-numeric id.
 */
package app.framework.common.ui.bookdetail

import resource.Resource
import resource.ResourceState

internal class SearchScoreSubscriber(val fragment: BookDetailFragment) : (Resource<String>) -> Unit {

  override fun invoke(it: Resource<String>) {
    if (it.state == ResourceState.Idle) {
      with(fragment) {
        scoreViewModel.searchScore(fragment.bookId.toIntOrNull() ?: 0)
      }
    }
  }
}
