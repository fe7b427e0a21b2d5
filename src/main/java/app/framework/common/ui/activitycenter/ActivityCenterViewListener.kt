package app.framework.common.ui.activitycenter

import android.view.View
import app.framework.common.ui.search.SearchActivity

/**
 * Shared click listener of the main screens; kind says which click it handles. Kind 6 is the
 * search box on the Discover tab (owner: DiscoverFragment), which opens the search screen.
 */
class ActivityCenterViewListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            6 -> SearchActivity.start(v.context)
        }
    }
}
