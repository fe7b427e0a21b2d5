package touch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.touch.ViewTouchDelegate

/**
 * Posted after layout: registers [view]'s hit rect, enlarged, with the ViewTouchDelegate of
 * [parent], so that touches near a small view (the notice check box) reach it.
 * (The shrunk build lost the margin; 12dp each side is taken here.)
 */
class TouchDelegateRunnable(private val parent: ViewGroup, private val view: View) : Runnable {
    override fun run() {
        val rect = Rect()
        view.getHitRect(rect)
        val extra = (12 * view.resources.displayMetrics.density).toInt()
        rect.inset(-extra, -extra)
        (parent.touchDelegate as? ViewTouchDelegate)?.viewRects?.put(view, rect)
    }
}
