package group.deny.highlight

import android.app.Activity
import androidx.fragment.app.Fragment
import guide.GuideBuilder

/**
 * The guide overlay as the screens build it: highlights are added with [setHighlightParameter]
 * (or [highlight]), then [show]. [needAnchorTipView] turns it into a pop-up next to the anchor,
 * without the dimmed mask.
 */
class Highlight private constructor(val highlightImpl: HighlightImpl) : HighlightPopup() {

    constructor(fragment: Fragment) : this(HighlightImpl(fragment))

    constructor(activity: Activity) : this(HighlightImpl(activity))

    /** The library screen's name for [highlightImpl]. */
    val impl: HighlightImpl get() = highlightImpl

    fun interceptBackPressed(intercept: Boolean = true) {
        highlightImpl.interceptBackPressed(intercept)
    }

    fun needAnchorTipView() {
        highlightImpl.enableHighlight(false)
    }

    fun setHighlightParameter(block: () -> GuideBuilder) {
        highlightImpl.addHighlight(block)
    }

    fun highlight(block: () -> GuideBuilder) {
        highlightImpl.addHighlight(block)
    }

    override fun show() {
        highlightImpl.show()
    }

    override fun dismiss() {
        highlightImpl.dismiss()
    }
}
