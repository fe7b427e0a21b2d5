/*
 * Builds a new GuideBuilder on each call for the long-click guide layout. It uses the same shape,
 * paddings, below-and-centred placement and top margin as the drag guide factory, so the two hints
 * line up when they target the same view.
 */
package app.framework.common.ui.library

import android.view.View
import com.ficcaopop.com.R
import util.DensityUtils
import group.deny.highlight.shape.RoundRectShape
import guide.GuideBuilder
import guide.GuideConstraints
import guide.GuideMargin
import kotlin.jvm.internal.Ref

class LongClickGuideFactory(val lighterView: Ref.ObjectRef<View>) : () -> GuideBuilder {

    override fun invoke(): GuideBuilder {

        val guideBuilder = GuideBuilder()
        // The element is read when invoke runs, so whatever view the holder holds at that moment
        // is the one highlighted.
        guideBuilder.view = lighterView.element
        guideBuilder.layoutId = R.layout.layout_library_long_click_guide
        guideBuilder.shape = RoundRectShape(
            DensityUtils.dp(8F),
            DensityUtils.dp(8F),
            0F
        )
        guideBuilder.horizontalPadding = DensityUtils.dp(2.5F)
        guideBuilder.verticalPadding = DensityUtils.dp(1.5F)
        val constraints = GuideConstraints.TopToBottom + GuideConstraints.CenterHorizontal
        // Clearing before addAll leaves only TopToBottom and CenterHorizontal in the builder.
        guideBuilder.constraints.clear()
        guideBuilder.constraints.addAll(constraints)
        guideBuilder.margin = GuideMargin(top = DensityUtils.dpToPx(4))
        return guideBuilder
    }
}
