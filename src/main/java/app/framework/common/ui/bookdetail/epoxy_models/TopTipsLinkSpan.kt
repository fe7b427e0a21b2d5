/*
 * Clickable text span that forwards each click to the listener held by its DetailTopTips, then
 * reports the click to the auto-track helper; the colours go to ClickableSpanBase.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import ui.ClickableSpanBase

class TopTipsLinkSpan(val tips : DetailTopTips, normalColor : Int, pressBgColor : Int) : ClickableSpanBase(normalColor, pressBgColor, true) {

     @SensorsDataInstrumented
     override fun onClick(widget: View) {
            tips.listener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

}
