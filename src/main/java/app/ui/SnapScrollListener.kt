package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Class to determine if SnapHelper has reached target snap position or not,
 * so that we can trigger the snap listener accurately
 */
class SnapScrollListener(private val helper: GravitySnapHelper) : RecyclerView.OnScrollListener() {
  /**
   * onSnap fires only when a scroll settles to idle with a snap position found. isScrolling is
   * updated after the check, so the switch into idle is still seen.
   */
  override fun onScrollStateChanged(recyclerView: RecyclerView,
      newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // 0 is the idle scroll state
    if (newState == 0) {
      helper.snapListener?.let {
        if (helper.snapPosition != -1 && helper.isScrolling) {
          it.onSnap()
        }
      }
    }
    helper.isScrolling = newState != 0
  }
}
