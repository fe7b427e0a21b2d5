package guide

/** Extra space (px) between the tips view and the highlighted view, per side. */
data class GuideMargin(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)

/** The page guides' name for [GuideMargin]. */
typealias MarginOffset = GuideMargin
