/*
 * Supplies the guide option that points at the fragment's imgMainSign view, highlighted by a
 * circle that is shifted 5dp on both axes. The guide layout is aligned with the target's top and
 * ends at the target's start edge, then fades in over 400 ms. Because the view is read from the
 * fragment's binding on each invoke rather than at construction, the option always points at the
 * current view.
 */
package app.framework.common.ui.discover

import util.DensityUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import com.ficcaopop.com.R
import group.deny.highlight.shape.CircleShape
import guide.GuideConstraint
import guide.MarginOffset
import guide.PageGuideOption

class SearchGuideProvider(private val fragment: DiscoverFragment) : () -> PageGuideOption {
    override fun invoke() = PageGuideOption().apply {
        targetView = fragment.mBinding.imgMainSign
        layoutRes = R.layout.layout_featured_search_guide_view
        shape = CircleShape()
        offsetX = DensityUtils.dpToPx(5.0f)
        offsetY = DensityUtils.dpToPx(5.0f)
        constraints.apply {
            clear()
            // Clearing the constraints first drops any defaults, so the guide is placed only by
            // these two constraints beside the target.
            addAll(GuideConstraint.TopToTopOfTarget + GuideConstraint.EndToStartOfTarget)
        }
        // The top margin of 4dp moves the guide down, and the end margin of 8dp leaves a gap
        // between it and the target.
        margin = MarginOffset(top = DensityUtils.dpToPx(4), end = DensityUtils.dpToPx(8))
        enterAnimation = AlphaAnimation(0f, 1f)
            .apply {
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
            }
    }
}
