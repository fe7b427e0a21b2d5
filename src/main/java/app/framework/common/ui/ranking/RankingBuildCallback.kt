package app.framework.common.ui.ranking

import com.airbnb.epoxy.j_2
import com.airbnb.epoxy.o0_2

class RankingBuildCallback(val fragment: RankingFragment) : o0_2 {
    override fun a(result: j_2) {
        // Posts fragment.runnable 200 ms later only while the fragment is attached and visible;
        // binding must be non-null then, or !! throws.
        if (!fragment.isDetached && fragment.isVisible)
            fragment.binding!!.rootView.postDelayed(fragment.runnable, 200)

    }
}
