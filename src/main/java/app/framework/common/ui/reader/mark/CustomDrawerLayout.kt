/*
 * Limits where the drawer layout claims touches while intercept is on. The second child is taken
 * as the drawer, so the layout needs at least two children.
 */
package app.framework.common.ui.reader.mark

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {
    var intercept = true
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val rightDrawer = getChildAt(1)
        val viewConfiguration = ViewConfiguration.get(context)
        // For example, a width of 1080 and a touch slop of 16 put this edge zone at x of 1048 or
        // more.
        val edgeslop = width - viewConfiguration.scaledTouchSlop * 2
        // While intercepting, only take touches beyond the drawer or near the right edge
        return if (intercept) {
            // Short-circuiting means that touches outside both zones never reach the base class's
            // intercept logic.
            if ((rightDrawer.right <= ev.x || edgeslop <= ev.x) && super.onInterceptTouchEvent(ev)) {
                true
            } else {
                false
            }
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
