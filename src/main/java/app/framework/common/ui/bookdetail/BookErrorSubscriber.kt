/*
 * Maps a resource's state onto the detail screen: the controller's spinner, the bottom card's
 * visibility and the state helper's error view.
 */
package app.framework.common.ui.bookdetail

import android.view.View
import resource.Resource
import resource.ResourceState

internal class BookErrorSubscriber(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
  override fun invoke(p1: Resource<*>) {
    when (p1.state) {
      ResourceState.Loading -> {
        // The spinner and hidden bottom card apply only once book data exists, so a first load is
        // left to the state helper.
        if (fragment.controller.hasBookData()) {
          fragment.controller.showLoading(true)
          fragment.binding!!.bottomCard.visibility = View.GONE
        }
      }
      ResourceState.Idle -> {
        fragment.controller.showLoading(false)
        fragment.binding!!.bottomCard.visibility = View.VISIBLE
      }
      is ResourceState.Error -> {
        // A failed refresh keeps the content already shown.
        if (!fragment.controller.hasBookData()) {
          fragment.mStateHelper.showError()
        }
      }
      else -> Unit
    }

  }

}
