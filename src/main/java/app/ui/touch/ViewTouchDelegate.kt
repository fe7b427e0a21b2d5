/*
 * Routes touches on a host view to one of several registered views, each with its own hit Rect.
 * ACTION_DOWN picks the first entry of viewRects whose rect holds the point. Later events go to
 * that view, moved to its centre.
 */
package app.ui.touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class ViewTouchDelegate(delegateView: View) : TouchDelegate(null, delegateView) {

    @JvmField
    val viewRects = LinkedHashMap<View, Rect>()

    @JvmField
    var currentTarget: View? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tx = event.x.toInt()
        val ty = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Insertion order settles overlapping rects. A DOWN outside every rect leaves no
                // target, and the event is reported as unhandled.
                currentTarget = viewRects.entries.firstOrNull { (_, rect) ->
                    rect.contains(tx, ty)
                }?.key
            }
            MotionEvent.ACTION_CANCEL -> {
                currentTarget = null
            }
        }
        return sendTouchEventToTarget(event)
    }

    // Forwards the event to the target picked on ACTION_DOWN, centred on that view
    private fun sendTouchEventToTarget(event: MotionEvent): Boolean {
        var handled = false
        val target = currentTarget
        if (target != null) {
            val tx = target.width / 2f
            val ty = target.height / 2f
            event.setLocation(tx, ty)
            handled = target.dispatchTouchEvent(event)
        }
        return handled
    }
}
