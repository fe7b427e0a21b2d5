package app.framework.common.ui.reader

import app.ui.binding.Constraint
import app.ui.binding.GuideBuilder
import app.ui.binding.GuideMargin
import com.ficcaopop.com.R
import com.google.android.play.core.assetpacks.v0_2
import kotlin.jvm.internal.Lambda

internal object SubscribeDialogShowDedicatedTips1 : Lambda<GuideBuilder>(0), Function0<GuideBuilder> {
  override fun invoke(): GuideBuilder {
    // Each call builds a new guide that ties the tips layout to the subscribe_dedicated_tips view.
    return GuideBuilder().apply {
      targetId = R.id.subscribe_dedicated_tips
      layoutId = R.layout.pop_dedicate_premium_tips_top
      setConstraints(Constraint.Anchor.and(Constraint.Align))
      margin = GuideMargin(
          left = 0,
          right = v0_2.y(2),
          top = v0_2.y(-14),
          location = 3
      )
    }
  }
}
