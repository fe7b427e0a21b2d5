/*
 * Wraps one scrollable child inside a ViewPager2 and decides per gesture whether the pager may
 * intercept. It only calls requestDisallowInterceptTouchEvent on its parent and always returns the
 * FrameLayout result, so it never takes the gesture itself; dx and dy hold the ACTION_DOWN
 * position that later moves are compared with.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

open class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var dx = 0f
    private var dy = 0f
    private var viewPager: ViewPager2? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // direction is the opposite sign of the finger movement, e.g. a finger moving right (delta
        // 30) asks whether the child can scroll towards its start (-1); orientation 0 and 1 match
        // ViewPager2's horizontal and vertical constants, and other values throw.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Find the ViewPager2 above
        var parent = parent
        // Walks up until a ViewPager2 or the top; without one, viewPager stays null and touches
        // pass through untouched.
        while (parent !is ViewPager2 && parent != null) {
            parent = parent.parent
        }
        if (parent is ViewPager2) {
            viewPager = parent
        }
    }

    override fun onDetachedFromWindow() {
        viewPager = null
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val vp = viewPager
        vp?.let {
            val orientation = vp.orientation
            // Nothing is done unless the child can scroll along the pager's axis in at least one
            // direction.
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    dx = e.x
                    dy = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    val deltaX = e.x - dx
                    val deltaY = e.y - dy
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // The pager-axis distance is halved, so a move counts as along the pager only
                    // if it is over twice as long on that axis, e.g. a horizontal pager with dx 30
                    // and dy 20 gives (15, 20), treated as vertical.
                    val factorX = if (isVpHorizontal) 0.5f else 1f
                    val factorY = if (isVpHorizontal) 1f else 0.5f
                    val dis = factorX * abs(deltaX) to factorY * abs(deltaY)
                    val isChildVertical = dis.second > dis.first
                    if (dis.first > touchSlop
                        || dis.second > touchSlop) {
                        // gesture perpendicular to the ViewPager2: let the parents intercept
                        if (isChildVertical == isVpHorizontal) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Along the pager axis the child keeps the gesture while it can still
                            // scroll that way; at its edge the pager may intercept and page.
                            if (canChildScroll(orientation,
                                    if (isVpHorizontal) deltaX else deltaY)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private val child: View?
        get() {
            if (childCount >= 1) {
                return getChildAt(0)
            }
            return null
        }
}
