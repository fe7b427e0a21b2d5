/*
 * Feeds a MagicIndicator common navigator the tab strip for the discover screen. It reads the tab
 * count and the titles from the fragment's featureAdapter.channels, which is the same list that
 * sizes the pager, so tab i lines up with page i. Each tab is a TextSizeTransitionPageTitleView
 * that grows from 16 to 18 when selected. A click on a tab is handed to a DiscoverTabClickListener
 * together with the tab's index. One LinePagerIndicator draws a rounded accent-coloured bar under
 * the current tab.
 */
package app.framework.common.ui.discover

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.framework.common.widgets.TextSizeTransitionPageTitleView
import com.ficcaopop.com.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.DensityUtils

class DiscoverTabAdapter(val fragment: DiscoverFragment) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // This uses the same list as DiscoverPagerAdapter.getItemCount, so a tab never points at a
        // missing page.
        return fragment.featureAdapter.channels.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the bar at the fixed lineWidth below, 32dp here, whatever the
            // title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = DensityUtils.dpToPx(8f)
            lineWidth = DensityUtils.dpToPx(32f)
            roundRadius = DensityUtils.dpToPx(2f)
            yOffset = DensityUtils.dpToPx(-4f)
            // The leading edge accelerates and the trailing edge decelerates strongly, so during a
            // swipe the bar stretches before it settles.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(4f)
            setColors(ContextCompat.getColor(context, R.color.colorAccent))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = TextSizeTransitionPageTitleView(context)
        // Index i takes channels[i], so entries 0 and 1 here are the titles of the ranking and
        // home pages.
        titleView.text = fragment.featureAdapter.channels[index].name
        titleView.normalColor = Color.parseColor("#FF434343")
        titleView.selectedColor = Color.parseColor("#FF333333")
        titleView.normalTextSize = 16f
        titleView.selectedTextSize = 18f
        // This starts at the unselected size so the first frame matches normalTextSize before any
        // transition runs.
        titleView.textSize = 16f
        titleView.paint.isFakeBoldText = true
        titleView.setPadding(DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12), 0)
        // The listener keeps the index and the fragment, so it can act on the tab that was tapped.
        titleView.setOnClickListener(DiscoverTabClickListener(fragment, index))
        return titleView
    }

}
