/*
 * Keeps the indicator dots of a PreviewActivity in step with its ViewPager. It reads
 * mIndicatorContainer, mSelected and mDefault from the activity on every page change rather than
 * caching them.
 */
package app.preview

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.framework.common.ui.feedback.preview.PreviewActivity

/**
 * onPageSelected repaints every indicator dot; the other two overrides do nothing.
 */
class PreviewPageListener(private val activity: PreviewActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        val count = activity.mIndicatorContainer.childCount
        if (count == 0) {
            return
        }
        for (i in 0 until count) {
            // Every child must be an ImageView or the cast throws. For example, with three dots
            // and position 1, dot 1 gets mSelected and dots 0 and 2 get mDefault.
            val child = activity.mIndicatorContainer.getChildAt(i) as ImageView
            child.setImageDrawable(
                if (i == position) activity.mSelected
                else activity.mDefault
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
