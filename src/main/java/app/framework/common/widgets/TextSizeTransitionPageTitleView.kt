/*
 * A pager tab title that scales between a normal and a selected text size as the pager scrolls. It
 * also changes colour on selection and can switch to fake bold.
 */
package app.framework.common.widgets

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import kotlin.math.sqrt

class TextSizeTransitionPageTitleView(context: Context) : SimplePagerTitleView(context) {

    var normalTextSize = 12F
    var selectedTextSize = 12F
    var stressIfSelected = false
    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        // The scale shrinks from full at percent 0 to 1 at percent 1. onEnter applies the reverse.
        val scale = 1 + (1 - percent) * (sqrt(selectedTextSize - normalTextSize) / normalTextSize)
        scaleX = scale
        scaleY = scale
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        val scale = 1 + percent * (sqrt(selectedTextSize - normalTextSize) / normalTextSize)
        scaleX = scale
        scaleY = scale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        // The selected scale is 1 + sqrt(selected - normal) / normal. For example, sizes 12 and 16
        // give 1 + 2/12 ≈ 1.17, while the equal defaults give 1, so there is no scaling.
        val scale = 1 + sqrt(selectedTextSize - normalTextSize) / normalTextSize
        scaleX = scale
        scaleY = scale
        // A pivot at the bottom centre makes the title grow upward and evenly to both sides,
        // keeping its bottom edge in place as it scales.
        pivotY = measuredHeight.toFloat()
        pivotX = measuredWidth.toFloat() / 2
        if (stressIfSelected) {
            paint.isFakeBoldText = true
            invalidate()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        scaleX = 1.0f
        scaleY = 1.0f
        pivotY = measuredHeight.toFloat()
        pivotX = measuredWidth.toFloat() / 2
        if (stressIfSelected) {
            paint.isFakeBoldText = false
            invalidate()
        }
    }

}
