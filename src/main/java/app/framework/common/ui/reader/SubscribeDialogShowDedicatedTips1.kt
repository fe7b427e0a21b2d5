/*
 * Builds the guide that points at the subscribe_dedicated_tips view using the
 * pop_dedicate_premium_tips_top layout, placed below the highlight and aligned with its end.
 */
package app.framework.common.ui.reader

import com.ficcaopop.com.R
import guide.GuideBuilder
import guide.GuideConstraints
import guide.GuideMargin
import util.DensityUtils
import kotlin.jvm.internal.Lambda

internal object SubscribeDialogShowDedicatedTips1 : Lambda<GuideBuilder>(0), Function0<GuideBuilder> {
  override fun invoke(): GuideBuilder {
    return GuideBuilder().apply {
      targetId = R.id.subscribe_dedicated_tips
      layoutId = R.layout.pop_dedicate_premium_tips_top
      setRankingConstraintSets(GuideConstraints.TopToBottomOfHighlight.plus(GuideConstraints.EndToEndOfHighlight))
      // End and top are converted from dp, while start and bottom stay raw numbers.
      margin = GuideMargin(
          start = 0,
          end = DensityUtils.dpToPx(2),
          top = DensityUtils.dpToPx(-14),
          bottom = 3
      )
    }
  }
}
