/*
 * A RecyclerView that arbitrates touches with an enclosing ViewPager2 itself, after its own
 * dispatch, comparing halved pager-axis distances against touch slop. It looks the pager up on
 * every event and latches parentScrollActive once it claims a gesture along the pager axis, so
 * later moves in that gesture no longer release it; ACTION_DOWN clears the latch and records the
 * start point.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableRecyclerView : RecyclerView {
    private var parentScrollActive = false
    private var touchSlop = 0
    private var dx = 0f
    private var dy = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> canScrollHorizontally(direction)
            1 -> canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    private val parentViewPager: ViewPager2?
        get() {
            var v = parent
            // Stops at the first ViewPager2 or at a parent that is not a View, such as the view
            // root.
            while (v !is ViewPager2 && v is View) {
                v = v.getParent()
            }
            return if (v is ViewPager2) v else null
        }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The list handles the event first; the disallow decision made afterwards takes effect for
        // the following events.
        val result = super.dispatchTouchEvent(ev)
        val vp = parentViewPager
        if (vp != null) {
            val orientation = vp.orientation
            if (canScroll(orientation, -1f) || canScroll(orientation, 1f)) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    dx = ev.x
                    dy = ev.y
                    parentScrollActive = false
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (ev.action == MotionEvent.ACTION_MOVE) {
                    val deltaX = ev.x - dx
                    val deltaY = ev.y - dy
                    val isParentHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Pager-axis distance is halved, e.g. with a vertical pager, dx 20 and dy 30
                    // give (20, 15), which counts as horizontal and so perpendicular to the pager.
                    val factorX = if (isParentHorizontal) 0.5f else 1f
                    val factorY = if (isParentHorizontal) 1f else 0.5f
                    val dis = factorX * abs(deltaX) to factorY * abs(deltaY)
                    val isScrollVertical = dis.second > dis.first
                    if (dis.first > touchSlop || dis.second > touchSlop) {
                        // Before a claim, a perpendicular move releases the pager; a move along
                        // the axis the list can still scroll claims and latches; otherwise the
                        // pager may intercept.
                        if (!parentScrollActive && isScrollVertical == isParentHorizontal) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (!parentScrollActive && canScroll(orientation,
                                if (isParentHorizontal) deltaX else deltaY)) {
                            parentScrollActive = true
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else if (!parentScrollActive) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return result
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(e)
    }
}
