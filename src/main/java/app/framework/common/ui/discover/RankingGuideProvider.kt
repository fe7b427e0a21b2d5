/*
 * Supplies the guide option that points at the ranking title view: the target is highlighted by a
 * rounded rectangle with a 15dp radius, and the guide layout is placed below the target and
 * aligned with its start edge. Being an object of function type, it can be passed wherever a () ->
 * PageGuideOption is expected, and each invoke builds a fresh option and a fresh fade-in
 * animation.
 */
package app.framework.common.ui.discover

import util.DensityUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import com.ficcaopop.com.R
import group.deny.highlight.shape.RoundRectShape
import guide.GuideConstraint
import guide.MarginOffset
import guide.PageGuideOption

object RankingGuideProvider : () -> PageGuideOption {
    override fun invoke() = PageGuideOption().apply {
        targetId = R.id.featured_title_ranking
        layoutRes = R.layout.layout_feature_ranking_guide_view
        shape = RoundRectShape(DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(15.0f), 0f)
        constraints.apply {
            // Clearing first leaves only the two constraints added next.
            clear()
            addAll(GuideConstraint.TopToBottomOfTarget + GuideConstraint.StartToStartOfTarget)
        }
        // The negative end margin of -10dp moves the guide past the target's end edge instead of
        // inward.
        margin = MarginOffset(top = DensityUtils.dpToPx(8), end = DensityUtils.dpToPx(-10))
        enterAnimation = AlphaAnimation(0f, 1f)
            .apply {
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
            }
    }
}
