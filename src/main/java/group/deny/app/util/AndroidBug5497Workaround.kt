/*
 * Resizes an activity's content child to the window's visible display frame. The constructor
 * captures the content view, its first child and that child's FrameLayout params. layoutAction
 * then compares the frame's bottom with lastBottom, and re-sizes and re-lays out the child only
 * when the bottom differs.
 */
package group.deny.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Android KeyBoard 穿透问题
 */
class AndroidBug5497Workaround(activity: Activity) {
    var treeObserver: ViewTreeObserver? = null
    var lastBottom = 0
    val visibleRect = Rect()
    var contentView: ViewGroup? = activity.findViewById<View>(android.R.id.content) as ViewGroup
    var contentChild = contentView?.getChildAt(0)
    /**
     * Construction throws if the content view has no child, or if the child's params are not
     * FrameLayout.LayoutParams.
     */
    val childLayoutParams = contentChild!!.layoutParams as FrameLayout.LayoutParams
    val layoutAction: () -> Unit = {
        contentView?.getWindowVisibleDisplayFrame(visibleRect)
        if (visibleRect.bottom != lastBottom) {
            childLayoutParams.height = visibleRect.bottom
            contentChild?.layout(
                visibleRect.left,
                visibleRect.top,
                visibleRect.right,
                visibleRect.bottom
            )
            contentChild?.requestLayout()
            lastBottom = visibleRect.bottom
        }
    }
}
