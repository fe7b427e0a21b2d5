/*
 * Reacts to a finish-notice result by restarting the fragment's timer. When missions are reported
 * finished, it also shows a sliding NotifierView at the top of the window. Only Idle results that
 * carry data are used, and the notifier's button hands the notice to ReportClickListener before
 * hiding it.
 */
package app.framework.common.ui.reader

import android.view.View
import android.view.ViewGroup
import app.framework.common.widgets.swipedismiss.NotifierView
import app.model.FinishNotice
import com.ficcaopop.com.R
import util.DensityUtils
import resource.Resource
import resource.ResourceState

internal class ReportHandler(private val fragment: ReaderFragment) : (Resource<FinishNotice>) -> Unit {
  override fun invoke(it: Resource<FinishNotice>) {
    if (it.state !is ResourceState.Idle) return

    it.data?.also {
      fragment.apply {
        // The old timer is always reset first, so a notice with a timestamp of 0 or less leaves no
        // timer running.
        resetTimer()
        if (it.timestamp > 0) {
          // The timestamp is multiplied by 1000 before it is passed on, so a timestamp of 30
          // starts the timer with 30000.
          startTimer(it.timestamp * 1000)
        }

        // A notifier needs both a non-empty finishIds list and finished set to true; either one
        // alone shows nothing.
        if (it.finishIds.isNotEmpty() && it.finished) {
          // notice complete
          val notifier = NotifierView(requireContext())
          val targetView = (view?.rootView as? ViewGroup)!!
          notifier.setIcon(R.drawable.ic_mission_checked_sp)
          notifier.setMessage(it.message)
          notifier.setAutoHide(4000)
          notifier.setMargin(DensityUtils.dpToPx(8))
          // The button claims the finished rewards and slides the notice away.
          notifier.setOnButtonClickListener { v ->
            ReportClickListener(this, it).onClick(v)
            notifier.animateOut()
          }
          // Any view with the notifier_container id is removed from the root before the new
          // notifier is added.
          targetView.findViewById<View>(R.id.notifier_container)?.also {
            targetView.removeView(it)
          }
          notifier.elevation = 6f
          // Index 0 puts it first among the root's children; the elevation of 6 set above lifts it
          // over siblings with lower elevation.
          targetView.addView(notifier, 0)
          // Laid out above the window's top, it slides in once measured, and out after its auto-hide time.
          notifier.post {
            notifier.animate().translationY(0f).withEndAction { notifier.postDelayed({ notifier.animateOut() }, notifier.autoHideDelay) }.start()
          }
        }
      }
    }
  }
}
