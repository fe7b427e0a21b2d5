/*
 * Builds a new GuideBuilder on each call. The builder highlights the view held in lighterView with
 * a rounded rectangle and places the drag long-click guide layout below that view, centred
 * horizontally.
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

class DragGuideFactory(val lighterView: Ref.ObjectRef<View>) : () -> GuideBuilder {

    override fun invoke(): GuideBuilder {

        val guideBuilder = GuideBuilder()
        // The element is read when invoke runs, not at construction, so the holder may be filled
        // after this factory is created.
        guideBuilder.view = lighterView.element
        guideBuilder.layoutId = R.layout.layout_library_drag_long_click_guide
        guideBuilder.shape = RoundRectShape(
            DensityUtils.dp(8F),
            DensityUtils.dp(8F),
            0F
        )
        guideBuilder.horizontalPadding = DensityUtils.dp(2.5F)
        guideBuilder.verticalPadding = DensityUtils.dp(1.5F)
        val constraints = GuideConstraints.TopToBottom + GuideConstraints.CenterHorizontal
        // Clearing first leaves exactly these two constraints, with nothing carried over from the
        // builder's defaults.
        guideBuilder.constraints.clear()
        guideBuilder.constraints.addAll(constraints)
        guideBuilder.margin = GuideMargin(top = DensityUtils.dpToPx(4))
        return guideBuilder
    }
}
