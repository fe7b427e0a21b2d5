package app.framework.common.ui.home

import com.airbnb.epoxy.j_2
import com.airbnb.epoxy.o0_2

class HomeVisibilityListener(private val fragment: HomeFragment) : o0_2 {

    override fun a(model: j_2) {
        // Skipped while the fragment is detached or hidden. Otherwise the runnable runs 200 ms
        // later.
        if (fragment.isDetached || !fragment.isVisible) return
        fragment.binding.homeList.postDelayed(fragment.runnable.value, 200L)
    }
}
