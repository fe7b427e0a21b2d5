/*
 * After each Epoxy model build, posts the fragment's runnable on its root layout 200 ms later, but
 * only while the fragment is attached and visible.
 */
package app.framework.common.ui.exclusive

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class ExclusiveVisibilityListener(private val fragment: ExclusiveFragment) :
  OnModelBuildFinishedListener {

  override fun onModelBuildFinished(result: DiffResult) {
    if (!fragment.isDetached && fragment.isVisible) {
      fragment.mBinding.rootLayout.postDelayed(fragment.runnable, 200L)
    }
  }
}
