/*
 * After each Epoxy model build, schedules the fragment's runnable on the home list 200 ms later,
 * but only while the fragment is attached and visible.
 */
package app.framework.common.ui.home

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class HomeVisibilityListener(private val fragment: HomeFragment) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(model: DiffResult) {
        if (fragment.isDetached || !fragment.isVisible) return
        fragment.mBinding.homeList.postDelayed(fragment.runnable, 200L)
    }
}
