package app.framework.common.ui.reader

import android.view.View
import android.view.ViewGroup
import app.framework.common.widgets.swipedismiss.Notifier
import app.framework.common.ui.ranking.epoxy_models.RankingButtonClickListener
import app.model.FinishNotice
import com.ficcaopop.com.R
import util.dp
import resource.Resource
import resource.ResourceState

internal class ReportHandler(private val fragment: ReaderFragment) : (Resource<FinishNotice>) -> Unit {
  override fun invoke(it: Resource<FinishNotice>) {
    // Only Idle results are acted on; loading and error emissions are ignored, as is an Idle
    // result with null data.
    if (it.state !is ResourceState.Idle) return

    it.data?.also {
      fragment.apply {
        resetTimer()
        // The timer is restarted only for a positive timestamp, scaled by 1000, e.g. 30 gives
        // 30000.
        if (it.timestamp > 0) {
          startTimer(it.timestamp * 1000)
        }

        if (it.finishIds.isNotEmpty() && it.finished) {
          // notice complete
          val notifier = Notifier(requireContext())
          notifier.mTargetView = (view?.rootView as? ViewGroup)!!
          notifier.notifierView().setIcon(R.drawable.ic_mission_checked_sp)
          notifier.notifierView().setMessage(it.message)
          notifier.notifierView().setAutoHide(4000)
          notifier.notifierView().setMargin(8.dp)
          notifier.notifierView().setOnButtonClickListener(
            RankingButtonClickListener(ReportClickListener(this, it), notifier, 1)
          )
          // An existing notifier in the root is removed first, so repeated notices do not stack.
          notifier.mTargetView.findViewById<View>(R.id.notifier_container)?.also {
            notifier.mTargetView.removeView(it)
          }
          notifier.notifierView().elevation = 6f
          notifier.mTargetView.addView(notifier.notifierView(), 0)
        }
      }
    }
  }
}
