package guide

/**
 * Where the tips view sits against the highlighted view: each constraint fixes one axis. The
 * callers' several names for one placement are listed together.
 */
enum class GuideConstraints(val axis: Int, val placement: Int) {
    // Vertical: tips below the highlight (its top to the highlight's bottom).
    TopToBottom(VERTICAL, BELOW),
    TopToBottomOfHighlight(VERTICAL, BELOW),
    TopToBottomOfAnchor(VERTICAL, BELOW),
    TopToBottomOfTarget(VERTICAL, BELOW),
    // Vertical: tips above the highlight.
    Above(VERTICAL, ABOVE),
    // Vertical: tips top aligned with the highlight's top.
    TopToTopOfTarget(VERTICAL, ALIGN_START),
    // Horizontal: centred on the highlight.
    CenterHorizontal(HORIZONTAL, CENTER),
    // Horizontal: end edges aligned.
    EndToEndOfHighlight(HORIZONTAL, ALIGN_END),
    EndToEndOfAnchor(HORIZONTAL, ALIGN_END),
    AlignEnd(HORIZONTAL, ALIGN_END),
    // Horizontal: start edges aligned.
    StartToStartOfTarget(HORIZONTAL, ALIGN_START),
    // Horizontal: tips to the start side of the highlight (its end to the highlight's start).
    EndToStartOfTarget(HORIZONTAL, ABOVE);

    /** Two constraints as the list a GuideBuilder takes. */
    operator fun plus(other: GuideConstraints): MutableList<GuideConstraints> = mutableListOf(this, other)
}

internal const val VERTICAL = 0
internal const val HORIZONTAL = 1

/** Before the highlight on the axis (above / to its start). */
internal const val ABOVE = 0
/** After the highlight on the axis (below / to its end). */
internal const val BELOW = 1
internal const val ALIGN_START = 2
internal const val ALIGN_END = 3
internal const val CENTER = 4

/** The page guides' name for [GuideConstraints]. */
typealias GuideConstraint = GuideConstraints
