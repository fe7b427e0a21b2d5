/*
 * One click listener serves three owners, chosen by flag: 0 expects a BatchSubscribeFragment, 1 a
 * ReaderSettingView, and any other value a SubscribeDialog. The owner is cast to match, so a
 * mismatched owner throws ClassCastException. For both dialog owners it builds a HighlightImpl on
 * the dialog window's decor view and adds one tip from the matching guide block. It then shows the
 * tip with the mask highlight off and back presses intercepted. Every branch reports the click to
 * the analytics helper.
 */
package app.framework.common.ui.reader

import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.highlight.HighlightImpl

class ViewClickListener(private val owner: Any, private val flag: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                owner as BatchSubscribeFragment
                //Highlight引导初始化
                val targetView = owner.dialog?.window?.decorView
                val highlight = HighlightImpl(targetView as ViewGroup)
                val block = DedicatedTipsGuide
                // The tip is added only while the new HighlightImpl reports that it is not already
                // showing.
                if (!highlight.isShowing) {
                    highlight.highlightParameters.add(listOf(block.invoke()))
                }
                highlight.maskContainer.enableHighlight = false
                highlight.maskContainer.interceptBackPressed = true
                highlight.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                // Only closes the more-settings panel, back to the main one.
                owner as ReaderSettingView
                owner.setMoreLayout(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                owner as SubscribeDialog
                //Highlight引导初始化
                val targetView = owner.window?.decorView
                // Same tip setup as the flag 0 branch, but built from SubscribeDialogShowDedicatedTips1
                // on the dialog's own window.
                val highlight = HighlightImpl(targetView as ViewGroup)
                val block = SubscribeDialogShowDedicatedTips1
                if (!highlight.isShowing) {
                    highlight.highlightParameters.add(listOf(block.invoke()))
                }
                highlight.maskContainer.enableHighlight = false
                highlight.maskContainer.interceptBackPressed = true
                highlight.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
