/*
 * Builds the guide that highlights the dedicated-premium tips icon, placing its popup layout below
 * the icon and end-aligned, offset by dp-converted margins.
 */
package app.framework.common.ui.reader

import com.ficcaopop.com.R
import util.DensityUtils.dpToPx
import guide.GuideBuilder
import guide.GuideConstraints
import guide.GuideMargin

object DedicatedTipsGuide : () -> GuideBuilder {

    override fun invoke(): GuideBuilder {
        return GuideBuilder().apply {
            this.targetId = R.id.subscribe_dedicated_tips
            this.layoutId = R.layout.pop_dedicate_premium_tips_top
            this.setRankingConstraintSets(GuideConstraints.TopToBottomOfHighlight.plus(GuideConstraints.EndToEndOfHighlight))
            val right = dpToPx(2)
            // -14 dp is converted as well, giving a negative pixel offset.
            val top = dpToPx(-14)
            this.setGuideMargin(
                GuideMargin(0, top, right, 3)
            )
        }
    }
}
