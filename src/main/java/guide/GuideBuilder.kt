package guide

import android.view.View
import android.view.animation.Animation
import group.deny.highlight.shape.HighlightShape
import group.deny.highlight.shape.RectShape

/**
 * One highlight of a guide: the view to light up (or its id in the page), the tips shown next to
 * it (a view or a layout to inflate), the hole's shape and padding, where the tips sit
 * ([constraints]) and their [margin]. Callers name the same property differently, so each has its
 * aliases.
 */
open class GuideBuilder {
    /** The highlighted view. */
    var view: View? = null
    var highlightView: View?
        get() = view
        set(value) { view = value }
    var anchorView: View?
        get() = view
        set(value) { view = value }
    var anchor: View?
        get() = view
        set(value) { view = value }
    var targetView: View?
        get() = view
        set(value) { view = value }

    /** Looked up in the page when [view] is not set. */
    var targetId: Int = View.NO_ID

    /** The tips view, or the layout inflated for it when no view is given. */
    var tipsView: View? = null
    var layoutView: View?
        get() = tipsView
        set(value) { tipsView = value }
    var layoutId: Int = 0
    var resourceId: Int
        get() = layoutId
        set(value) { layoutId = value }
    var layoutRes: Int
        get() = layoutId
        set(value) { layoutId = value }

    var shape: HighlightShape = RectShape()
    var horizontalPadding: Float = 0f
    var verticalPadding: Float = 0f
    /** Moves the hole (not the tips) by this much. */
    var offsetX: Float = 0f
    var offsetY: Float = 0f

    /** By default the tips go below the highlight, start-aligned. */
    var constraints: MutableList<GuideConstraints> =
        GuideConstraints.TopToBottom + GuideConstraints.StartToStartOfTarget
    var margin: GuideMargin = GuideMargin()
    var marginOffset: GuideMargin
        get() = margin
        set(value) { margin = value }

    /** Played on the tips view when the guide shows. */
    var enterAnimation: Animation? = null

    fun setRankingConstraintSets(list: List<GuideConstraints>) {
        constraints = list.toMutableList()
    }

    fun setGuideMargin(guideMargin: GuideMargin) {
        margin = guideMargin
    }
}

/** A highlight of [view] with the default tips placement. */
class HighlightParameter(view: View) : GuideBuilder() {
    init {
        this.view = view
    }
}

/** The page guides' (Discover) name for a [GuideBuilder]. */
class PageGuideOption : GuideBuilder()
