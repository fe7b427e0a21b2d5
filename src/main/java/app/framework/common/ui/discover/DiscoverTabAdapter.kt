package app.framework.common.ui.discover

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.framework.common.widgets.TextSizeTransitionPageTitleView
import com.ficcaopop.com.R
import com.google.android.play.core.assetpacks.v0_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.DensityUtils

class DiscoverTabAdapter(val fragment: DiscoverFragment) : yd.a_2() {

    /**
     * The tab count is read from featureAdapter's channels on every call, so it follows the
     * current list.
     */
    override fun a(): Int {
        return fragment.featureAdapter.channels.size
    }

    override fun b(context: Context): yd.c_2 {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = DensityUtils.dpToPx(8f)
            lineWidth = DensityUtils.dpToPx(32f)
            roundRadius = DensityUtils.dpToPx(2f)
            yOffset = DensityUtils.dpToPx(-4f)
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(4f)
            setColors(ContextCompat.getColor(context, R.color.colorAccent))
        }
    }

    /**
     * index must be valid in channels. Each title gets its own click listener bound to that index.
     */
    override fun c(context: Context, index: Int): yd.d_2 {
        val titleView = TextSizeTransitionPageTitleView(context)
        titleView.text = fragment.featureAdapter.channels[index].name
        titleView.normalColor = Color.parseColor("#FF434343")
        titleView.selectedColor = Color.parseColor("#FF333333")
        titleView.normalTextSize = 16f
        titleView.selectedTextSize = 18f
        // Starts at normalTextSize, so a tab begins at its unselected size.
        titleView.textSize = 16f
        titleView.paint.isFakeBoldText = true
        titleView.setPadding(v0_2.y(12), 0, v0_2.y(12), 0)
        titleView.setOnClickListener(DiscoverTabClickListener(fragment, index))
        return titleView
    }

}
