/*
 * Passes the user's score to the controller once loading finishes with data; loading, error and
 * null-data states are ignored.
 */
package app.framework.common.ui.bookdetail

import app.model.Score
import resource.Resource
import resource.ResourceState

internal class ScoreSubscriber(val fragment: BookDetailFragment) : (Resource<Score>) -> Unit {

  override fun invoke(it: Resource<Score>) {
    if (it.state == ResourceState.Idle) {
      it.data?.let {
        fragment.controller.setUserScoreInfo(it)
      }
    }
  }
}
