/*
 * After each Epoxy model build, runs the fragment's runnable 200 ms later on the binding root
 * view, but only while the fragment is attached and visible.
 */
package app.framework.common.ui.ranking

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class RankingBuildCallback(val fragment: RankingFragment) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        if (!fragment.isDetached && fragment.isVisible)
            fragment.binding!!.rootView.postDelayed(fragment.runnable, 200)

    }
}
