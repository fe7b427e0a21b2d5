// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib.SwipeMenuLayout, not served by the
// registries): only the members the app calls. A row whose first child is the content and whose
// other children are the menu laid out to its right; a left swipe opens the menu, and only one
// row is open at a time (getViewCache()).
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var swipeEnable = true
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
    }

    fun isSwipeEnable(): Boolean = swipeEnable

    /** Closes the menu at once. */
    fun quickClose() {
        if (this === viewCache) viewCache = null
        scrollTo(0, 0)
    }

    /**
     * Closes at once, like quickClose, unlike the library, where smoothClose animates the menu
     * shut.
     */
    fun smoothClose() = quickClose()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var width = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            height = maxOf(height, child.measuredHeight)
            if (i == 0) width = child.measuredWidth else menuWidth += child.measuredWidth
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = if (i == 0) r - l - paddingLeft - paddingRight else child.measuredWidth
            child.layout(left, paddingTop, left + width, paddingTop + child.measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                if (viewCache != null && viewCache !== this) viewCache?.quickClose()
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (lastX - ev.x).toInt()
                scrollTo((scrollX + dx).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps open or shut with no animation, unlike the library, which animates the
                // menu to either end.
                if (scrollX > menuWidth / 2) {
                    scrollTo(menuWidth, 0)
                    viewCache = this
                } else {
                    quickClose()
                }
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        if (this === viewCache) viewCache = null
        super.onDetachedFromWindow()
    }

    companion object {
        private var viewCache: SwipeMenuLayout? = null

        /** The row whose menu is open, if any. */
        @JvmStatic
        fun getViewCache(): SwipeMenuLayout? = viewCache
    }
}
