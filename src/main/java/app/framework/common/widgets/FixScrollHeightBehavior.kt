/*
 * A scrolling-view behavior for CoordinatorLayout that, after the default positioning, resizes the
 * scrolling child's bottom padding to follow the app bar.
 */
package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the scrolling view's bottom padding equal to the app bar's top plus its total scroll range.
 */
class FixScrollHeightBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor() : super()

    /**
     * Used when the behavior is declared in XML layout attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Throws ClassCastException if the dependency is not an AppBarLayout.
        val downSet = dependency as AppBarLayout
        super.onDependentViewChanged(parent, child, dependency)
        // Example: a bar with top 0 and a scroll range of 300 gives 300. When fully collapsed, top
        // is −300, which gives 0.
        val bottomPaddingTarget = downSet.top + downSet.totalScrollRange
        val oldBottomPadding = child.paddingBottom
        // Returns true only when the padding actually changed, which tells CoordinatorLayout the
        // child was modified.
        return (bottomPaddingTarget != oldBottomPadding).also { changed ->
            if (changed) {
                child.setPadding(
                    child.paddingLeft,
                    child.paddingTop,
                    child.paddingRight,
                    bottomPaddingTarget
                )
                child.requestLayout()
            }
        }
    }
}
